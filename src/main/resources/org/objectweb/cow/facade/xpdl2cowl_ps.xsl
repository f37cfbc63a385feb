<?xml version="1.0" encoding="UTF-8"?>
<!--
  XPDL 1.0 to the process model of CoW (root Process), read by ParserProcess2.
  Only the first WorkflowProcess of the package is converted. Each Activity
  becomes an ActivityLink whose URL is the activity Id (the id of its activity
  model, see xpdl2cowl_act.xsl); the activity without incoming transition is
  keyed START and the one without outgoing transition END. Times and their
  strategies come from ExtendedAttributes of the WorkflowProcess named
  StartDeadLine, EndDeadLine, MinTime, MaxTime (milliseconds) and the same
  names followed by Strategy (class names).
  Output in US-ASCII so that the caller may decode it with any usual charset.
-->
<xsl:stylesheet version="1.0"
                xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:xpdl="http://www.wfmc.org/2002/XPDL1.0"
                exclude-result-prefixes="xpdl">

  <xsl:output method="xml" encoding="US-ASCII" omit-xml-declaration="yes" indent="yes"/>

  <xsl:template match="/">
    <xsl:apply-templates select="xpdl:Package/xpdl:WorkflowProcesses/xpdl:WorkflowProcess[1]"/>
  </xsl:template>

  <xsl:template match="xpdl:WorkflowProcess">
    <Process Id="{@Id}">
      <Name><xsl:value-of select="@Name"/></Name>
      <Description><xsl:value-of select="xpdl:ProcessHeader/xpdl:Description"/></Description>
      <xsl:call-template name="time"><xsl:with-param name="name" select="'StartDeadLine'"/></xsl:call-template>
      <xsl:call-template name="time"><xsl:with-param name="name" select="'EndDeadLine'"/></xsl:call-template>
      <xsl:call-template name="time"><xsl:with-param name="name" select="'MinTime'"/></xsl:call-template>
      <xsl:call-template name="time"><xsl:with-param name="name" select="'MaxTime'"/></xsl:call-template>
      <xsl:apply-templates select="xpdl:Activities/xpdl:Activity"/>
      <xsl:apply-templates select="xpdl:Transitions/xpdl:Transition"/>
    </Process>
  </xsl:template>

  <xsl:template match="xpdl:Activity">
    <xsl:variable name="restriction" select="xpdl:TransitionRestrictions/xpdl:TransitionRestriction"/>
    <ActivityLink>
      <Id><xsl:call-template name="key"><xsl:with-param name="id" select="@Id"/></xsl:call-template></Id>
      <Name><xsl:value-of select="@Name"/></Name>
      <Description><xsl:value-of select="xpdl:Description"/></Description>
      <URL><xsl:value-of select="@Id"/></URL>
      <TransitionRestriction>
        <Join><xsl:call-template name="kind"><xsl:with-param name="type" select="$restriction/xpdl:Join/@Type"/></xsl:call-template></Join>
        <Split><xsl:call-template name="kind"><xsl:with-param name="type" select="$restriction/xpdl:Split/@Type"/></xsl:call-template></Split>
      </TransitionRestriction>
      <TransitionRefs>
        <xsl:for-each select="$restriction/xpdl:Split/xpdl:TransitionRefs/xpdl:TransitionRef">
          <TransitionRef Id="{@Id}"/>
        </xsl:for-each>
      </TransitionRefs>
    </ActivityLink>
  </xsl:template>

  <xsl:template match="xpdl:Transition">
    <Transition id="{@Id}" name="{@Name}" description="{xpdl:Description}" state="true">
      <xsl:attribute name="from"><xsl:call-template name="key"><xsl:with-param name="id" select="@From"/></xsl:call-template></xsl:attribute>
      <xsl:attribute name="to"><xsl:call-template name="key"><xsl:with-param name="id" select="@To"/></xsl:call-template></xsl:attribute>
      <xsl:if test="normalize-space(xpdl:Condition) != ''">
        <condition><xsl:value-of select="normalize-space(xpdl:Condition)"/></condition>
      </xsl:if>
    </Transition>
  </xsl:template>

  <!-- Key of an activity in the process: START, END or its Id. -->
  <xsl:template name="key">
    <xsl:param name="id"/>
    <xsl:variable name="transitions" select="ancestor-or-self::xpdl:WorkflowProcess/xpdl:Transitions/xpdl:Transition"/>
    <xsl:choose>
      <xsl:when test="not($transitions[@To = $id])">START</xsl:when>
      <xsl:when test="not($transitions[@From = $id])">END</xsl:when>
      <xsl:otherwise><xsl:value-of select="$id"/></xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template name="kind">
    <xsl:param name="type"/>
    <xsl:choose>
      <xsl:when test="$type = 'XOR'"><XOR/></xsl:when>
      <xsl:otherwise><AND/></xsl:otherwise>
    </xsl:choose>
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
