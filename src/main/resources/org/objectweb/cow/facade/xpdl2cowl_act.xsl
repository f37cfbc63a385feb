<?xml version="1.0" encoding="UTF-8"?>
<!--
  XPDL 1.0 to the activity models of CoW: one Activity element per Activity of
  the first WorkflowProcess, under a root Activities (XPDLImporterBean stores
  each Activity under its Id). Read by ParserActivity2.
  - Route gives Route; Implementation/SubFlow gives SubFlow (its Id must be the
    id of a process model in CoW); otherwise the activity gets one WorkItem
    whose Id is the activity Id with "_" replaced by "-", performed by the
    activity's Performers, using the Tools of the Implementation.
  - Performer types come from the Participants of the process or package
    (ROLE when the participant is not declared).
  - The FormalParameters of the Applications the Tools call become the
    activity's FormalParameters.
  - EndDeadLine, MinTime, MaxTime (and ...Strategy) and Group come from
    ExtendedAttributes of the Activity with those names.
-->
<xsl:stylesheet version="1.0"
                xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:xpdl="http://www.wfmc.org/2002/XPDL1.0"
                exclude-result-prefixes="xpdl">

  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/">
    <Activities>
      <xsl:apply-templates select="xpdl:Package/xpdl:WorkflowProcesses/xpdl:WorkflowProcess[1]/xpdl:Activities/xpdl:Activity"/>
    </Activities>
  </xsl:template>

  <xsl:template match="xpdl:Activity">
    <xsl:variable name="attributes" select="xpdl:ExtendedAttributes/xpdl:ExtendedAttribute"/>
    <Activity Id="{@Id}">
      <Name><xsl:value-of select="@Name"/></Name>
      <Description><xsl:value-of select="xpdl:Description"/></Description>
      <Priority>
        <xsl:choose>
          <xsl:when test="normalize-space(xpdl:Priority) != ''"><xsl:value-of select="normalize-space(xpdl:Priority)"/></xsl:when>
          <xsl:otherwise>3</xsl:otherwise>
        </xsl:choose>
      </Priority>
      <Group><xsl:value-of select="$attributes[@Name = 'Group']/@Value"/></Group>
      <xsl:call-template name="time"><xsl:with-param name="name" select="'EndDeadLine'"/></xsl:call-template>
      <xsl:call-template name="time"><xsl:with-param name="name" select="'MinTime'"/></xsl:call-template>
      <xsl:call-template name="time"><xsl:with-param name="name" select="'MaxTime'"/></xsl:call-template>
      <xsl:apply-templates select="xpdl:Performer"/>
      <xsl:if test="xpdl:Route"><Route/></xsl:if>
      <xsl:for-each select="xpdl:Implementation/xpdl:SubFlow">
        <SubFlow Id="{@Id}"/>
      </xsl:for-each>
      <xsl:for-each select="xpdl:Implementation/xpdl:Tool">
        <xsl:variable name="tool" select="@Id"/>
        <xsl:for-each select="(ancestor::xpdl:WorkflowProcess/xpdl:Applications/xpdl:Application | /xpdl:Package/xpdl:Applications/xpdl:Application)[@Id = $tool]/xpdl:FormalParameters/xpdl:FormalParameter">
          <FormalParameter Id="{@Id}" Name="{@Id}" Mode="{@Mode}" DataType="{xpdl:DataType/xpdl:BasicType/@Type}">
            <Description><xsl:value-of select="xpdl:Description"/></Description>
          </FormalParameter>
        </xsl:for-each>
      </xsl:for-each>
      <xsl:if test="not(xpdl:Route) and not(xpdl:Implementation/xpdl:SubFlow)">
        <WorkItem>
          <Id><xsl:value-of select="translate(@Id, '_', '-')"/></Id>
          <Name><xsl:value-of select="@Name"/></Name>
          <Description><xsl:value-of select="xpdl:Description"/></Description>
          <xsl:apply-templates select="xpdl:Performer"/>
          <xsl:for-each select="xpdl:Implementation/xpdl:Tool">
            <Tool Id="{@Id}"/>
          </xsl:for-each>
          <StartDeadLine Strategy="">0</StartDeadLine>
          <EndDeadLine Strategy="">0</EndDeadLine>
          <MinTime Strategy="">0</MinTime>
          <MaxTime Strategy="">0</MaxTime>
        </WorkItem>
      </xsl:if>
    </Activity>
  </xsl:template>

  <xsl:template match="xpdl:Performer">
    <xsl:variable name="id" select="normalize-space(.)"/>
    <xsl:variable name="type" select="(ancestor::xpdl:WorkflowProcess/xpdl:Participants/xpdl:Participant | /xpdl:Package/xpdl:Participants/xpdl:Participant)[@Id = $id]/xpdl:ParticipantType/@Type"/>
    <Performer>
      <xsl:attribute name="Type">
        <xsl:choose>
          <xsl:when test="$type"><xsl:value-of select="$type"/></xsl:when>
          <xsl:otherwise>ROLE</xsl:otherwise>
        </xsl:choose>
      </xsl:attribute>
      <xsl:value-of select="$id"/>
    </Performer>
  </xsl:template>

  <!-- Element $name with the value and strategy of the ExtendedAttributes of the context node. -->
  <xsl:template name="time">
    <xsl:param name="name"/>
    <xsl:variable name="attributes" select="xpdl:ExtendedAttributes/xpdl:ExtendedAttribute"/>
    <xsl:element name="{$name}">
      <xsl:attribute name="Strategy"><xsl:value-of select="$attributes[@Name = concat($name, 'Strategy')]/@Value"/></xsl:attribute>
      <xsl:choose>
        <xsl:when test="$attributes[@Name = $name]"><xsl:value-of select="$attributes[@Name = $name]/@Value"/></xsl:when>
        <xsl:otherwise>0</xsl:otherwise>
      </xsl:choose>
    </xsl:element>
  </xsl:template>

</xsl:stylesheet>
