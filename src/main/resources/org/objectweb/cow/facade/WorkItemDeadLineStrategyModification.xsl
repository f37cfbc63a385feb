<?xml version="1.0" encoding="UTF-8"?>
<!--
  Work item of an activity model (root Activity): in the WorkItem whose Id is workItemId, the
  Strategy of StartDeadLine and of EndDeadLine become the parameters startDeadLineStrategy and
  endDeadLineStrategy; a parameter not given leaves its strategy as it is.
  Everything else is copied.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

  <xsl:param name="workItemId" select="''"/>
  <xsl:param name="startDeadLineStrategy" select="''"/>
  <xsl:param name="endDeadLineStrategy" select="''"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="/Activity/WorkItem/StartDeadLine">
    <xsl:copy>
      <xsl:apply-templates select="@*"/>
      <xsl:if test="normalize-space(../Id) = $workItemId and $startDeadLineStrategy != ''">
        <xsl:attribute name="Strategy"><xsl:value-of select="$startDeadLineStrategy"/></xsl:attribute>
      </xsl:if>
      <xsl:apply-templates select="node()"/>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="/Activity/WorkItem/EndDeadLine">
    <xsl:copy>
      <xsl:apply-templates select="@*"/>
      <xsl:if test="normalize-space(../Id) = $workItemId and $endDeadLineStrategy != ''">
        <xsl:attribute name="Strategy"><xsl:value-of select="$endDeadLineStrategy"/></xsl:attribute>
      </xsl:if>
      <xsl:apply-templates select="node()"/>
    </xsl:copy>
  </xsl:template>

</xsl:stylesheet>
