<?xml version="1.0" encoding="UTF-8"?>
<!--
  Work item of an activity model (root Activity): in the WorkItem whose Id is workItemId, the
  StartStrategy and EndStrategy of AdjustedTime, which select the StartDeadLine and EndDeadLine in
  force, become the parameters startAdjustedTimeStrategy and endAdjustedTimeStrategy; a parameter
  not given leaves its strategy as it is.
  Everything else is copied.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

  <xsl:param name="workItemId" select="''"/>
  <xsl:param name="startAdjustedTimeStrategy" select="''"/>
  <xsl:param name="endAdjustedTimeStrategy" select="''"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="/Activity/WorkItem/AdjustedTime">
    <xsl:copy>
      <xsl:apply-templates select="@*"/>
      <xsl:if test="normalize-space(../Id) = $workItemId and $startAdjustedTimeStrategy != ''">
        <xsl:attribute name="StartStrategy"><xsl:value-of select="$startAdjustedTimeStrategy"/></xsl:attribute>
      </xsl:if>
      <xsl:if test="normalize-space(../Id) = $workItemId and $endAdjustedTimeStrategy != ''">
        <xsl:attribute name="EndStrategy"><xsl:value-of select="$endAdjustedTimeStrategy"/></xsl:attribute>
      </xsl:if>
      <xsl:apply-templates select="node()"/>
    </xsl:copy>
  </xsl:template>

</xsl:stylesheet>
