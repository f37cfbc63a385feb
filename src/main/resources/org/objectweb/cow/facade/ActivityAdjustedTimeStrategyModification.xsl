<?xml version="1.0" encoding="UTF-8"?>
<!--
  Activity model (root Activity): the EndStrategy of the activity's AdjustedTime, which selects the
  EndDeadLine in force, becomes the parameter adjustedTimeStrategy.
  Everything else is copied.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

  <xsl:param name="adjustedTimeStrategy" select="''"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="/Activity/AdjustedTime">
    <xsl:copy>
      <xsl:apply-templates select="@*"/>
      <xsl:if test="$adjustedTimeStrategy != ''">
        <xsl:attribute name="EndStrategy"><xsl:value-of select="$adjustedTimeStrategy"/></xsl:attribute>
      </xsl:if>
      <xsl:apply-templates select="node()"/>
    </xsl:copy>
  </xsl:template>

</xsl:stylesheet>
