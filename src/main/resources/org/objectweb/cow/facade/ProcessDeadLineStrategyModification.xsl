<?xml version="1.0" encoding="UTF-8"?>
<!--
  Process model (root Process): the Strategy of StartDeadLine and of EndDeadLine become the
  parameters startDeadLineStrategy and endDeadLineStrategy; a parameter not given leaves its
  strategy as it is.
  Everything else is copied.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

  <xsl:param name="startDeadLineStrategy" select="''"/>
  <xsl:param name="endDeadLineStrategy" select="''"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="/Process/StartDeadLine">
    <xsl:copy>
      <xsl:apply-templates select="@*"/>
      <xsl:if test="$startDeadLineStrategy != ''">
        <xsl:attribute name="Strategy"><xsl:value-of select="$startDeadLineStrategy"/></xsl:attribute>
      </xsl:if>
      <xsl:apply-templates select="node()"/>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="/Process/EndDeadLine">
    <xsl:copy>
      <xsl:apply-templates select="@*"/>
      <xsl:if test="$endDeadLineStrategy != ''">
        <xsl:attribute name="Strategy"><xsl:value-of select="$endDeadLineStrategy"/></xsl:attribute>
      </xsl:if>
      <xsl:apply-templates select="node()"/>
    </xsl:copy>
  </xsl:template>

</xsl:stylesheet>
