<?xml version="1.0" encoding="UTF-8"?>
<!--
  Activity model (root Activity): the Strategy of the activity's EndDeadLine becomes the parameter endDeadLineStrategy.
  Everything else is copied.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

  <xsl:param name="endDeadLineStrategy" select="''"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="/Activity/EndDeadLine">
    <xsl:copy>
      <xsl:apply-templates select="@*"/>
      <xsl:if test="$endDeadLineStrategy != ''">
        <xsl:attribute name="Strategy"><xsl:value-of select="$endDeadLineStrategy"/></xsl:attribute>
      </xsl:if>
      <xsl:apply-templates select="node()"/>
    </xsl:copy>
  </xsl:template>

</xsl:stylesheet>
