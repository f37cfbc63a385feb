<?xml version="1.0" encoding="UTF-8"?>
<!--
  Adds the user newRealPerformer as RealPerformer of the Participant
  participantId in the assignment element named participantAssignmentType
  (GeneralParticipantAssignment) of an instance model (root
  WorkflowInstance). The Participant, or the assignment element, is created
  when missing. Everything else is copied.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

  <xsl:param name="participantAssignmentType" select="'GeneralParticipantAssignment'"/>
  <xsl:param name="participantId" select="''"/>
  <xsl:param name="newRealPerformer" select="''"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="/*">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
      <xsl:if test="not(*[name() = $participantAssignmentType])">
        <xsl:element name="{$participantAssignmentType}">
          <xsl:call-template name="participant"/>
        </xsl:element>
      </xsl:if>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="/*/*">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
      <xsl:if test="name() = $participantAssignmentType and not(Participant[@Id = $participantId])">
        <xsl:call-template name="participant"/>
      </xsl:if>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="/*/*/Participant">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
      <xsl:if test="name(..) = $participantAssignmentType and @Id = $participantId">
        <RealPerformer><xsl:value-of select="$newRealPerformer"/></RealPerformer>
      </xsl:if>
    </xsl:copy>
  </xsl:template>

  <xsl:template name="participant">
    <Participant Id="{$participantId}">
      <RealPerformer><xsl:value-of select="$newRealPerformer"/></RealPerformer>
    </Participant>
  </xsl:template>

</xsl:stylesheet>
