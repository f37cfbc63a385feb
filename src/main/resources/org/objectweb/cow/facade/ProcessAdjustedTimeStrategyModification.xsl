<?xml version="1.0" encoding="UTF-8"?>
<!--
  Process model (root Process): the StartStrategy and EndStrategy of AdjustedTime, which select
  the StartDeadLine and EndDeadLine in force, become the parameters startAdjustedTimeStrategy and
  endAdjustedTimeStrategy; a parameter not given leaves its strategy as it is. An AdjustedTime
  element is added when the model has none.
  Everything else is copied.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

  <xsl:param name="startAdjustedTimeStrategy" select="''"/>
  <xsl:param name="endAdjustedTimeStrategy" select="''"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="/Process">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
      <xsl:if test="not(AdjustedTime)">
        <AdjustedTime>
          <xsl:call-template name="strategies"/>
        </AdjustedTime>
      </xsl:if>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="/Process/AdjustedTime">
    <xsl:copy>
      <xsl:apply-templates select="@*"/>
      <xsl:call-template name="strategies"/>
      <xsl:apply-templates select="node()"/>
    </xsl:copy>
  </xsl:template>

  <xsl:template name="strategies">
    <xsl:if test="$startAdjustedTimeStrategy != ''">
      <xsl:attribute name="StartStrategy"><xsl:value-of select="$startAdjustedTimeStrategy"/></xsl:attribute>
    </xsl:if>
    <xsl:if test="$endAdjustedTimeStrategy != ''">
      <xsl:attribute name="EndStrategy"><xsl:value-of select="$endAdjustedTimeStrategy"/></xsl:attribute>
    </xsl:if>
  </xsl:template>

</xsl:stylesheet>
