<?xml version="1.0" encoding="UTF-8"?>
<!--
  Private copy of an instance model (root WorkflowInstance) for one user:
  every Participant whose Id is the parameter role keeps the single
  RealPerformer user. Everything else is copied.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

  <xsl:param name="user" select="''"/>
  <xsl:param name="role" select="''"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="Participant">
    <xsl:copy>
      <xsl:apply-templates select="@*"/>
      <xsl:choose>
        <xsl:when test="@Id = $role">
          <RealPerformer><xsl:value-of select="$user"/></RealPerformer>
        </xsl:when>
        <xsl:otherwise>
          <xsl:apply-templates select="node()"/>
        </xsl:otherwise>
      </xsl:choose>
    </xsl:copy>
  </xsl:template>

</xsl:stylesheet>
