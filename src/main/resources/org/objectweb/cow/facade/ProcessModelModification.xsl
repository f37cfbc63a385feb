<?xml version="1.0" encoding="UTF-8"?>
<!--
  One change of a process model (root Process), chosen by the parameter type:
  addActivity (activityLinkID, activityLinkURL, activityLinkName,
  activityLinkDescription) appends an ActivityLink with join and split AND;
  addTransition (transitionID, transitionFrom, transitionTo, transitionName,
  transitionCondition, transitionDescription) appends a Transition;
  removeActivity (activityLinkID) drops the ActivityLink with that Id;
  removeTransition (transitionID) drops the Transition with that id.
  Everything else is copied.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

  <xsl:param name="type" select="''"/>
  <xsl:param name="activityLinkID" select="''"/>
  <xsl:param name="activityLinkURL" select="''"/>
  <xsl:param name="activityLinkName" select="''"/>
  <xsl:param name="activityLinkDescription" select="''"/>
  <xsl:param name="transitionID" select="''"/>
  <xsl:param name="transitionFrom" select="''"/>
  <xsl:param name="transitionTo" select="''"/>
  <xsl:param name="transitionName" select="''"/>
  <xsl:param name="transitionCondition" select="''"/>
  <xsl:param name="transitionDescription" select="''"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="/*">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
      <xsl:if test="$type = 'addActivity'">
        <ActivityLink>
          <Id><xsl:value-of select="$activityLinkID"/></Id>
          <Name><xsl:value-of select="$activityLinkName"/></Name>
          <Description><xsl:value-of select="$activityLinkDescription"/></Description>
          <URL><xsl:value-of select="$activityLinkURL"/></URL>
          <TransitionRestriction><Join><AND/></Join><Split><AND/></Split></TransitionRestriction>
        </ActivityLink>
      </xsl:if>
      <xsl:if test="$type = 'addTransition'">
        <Transition id="{$transitionID}" from="{$transitionFrom}" to="{$transitionTo}"
                    name="{$transitionName}" description="{$transitionDescription}" state="true">
          <xsl:if test="$transitionCondition != ''">
            <condition><xsl:value-of select="$transitionCondition"/></condition>
          </xsl:if>
        </Transition>
      </xsl:if>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="/*/ActivityLink">
    <xsl:if test="not($type = 'removeActivity' and normalize-space(Id) = $activityLinkID)">
      <xsl:copy-of select="."/>
    </xsl:if>
  </xsl:template>

  <xsl:template match="/*/Transition">
    <xsl:if test="not($type = 'removeTransition' and @id = $transitionID)">
      <xsl:copy-of select="."/>
    </xsl:if>
  </xsl:template>

</xsl:stylesheet>
