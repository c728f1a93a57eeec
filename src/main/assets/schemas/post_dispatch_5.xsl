<?xml version="1.0" encoding="UTF-8"?>
<!-- Posting and account pages (body.post) to PostResultContainer JSON: the step type, the page URL and the form model
     (action, method, fields, sub-forms, preview, message, error). -->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns="http://www.w3.org/2005/xpath-functions"
                xmlns:h="http://www.w3.org/1999/xhtml" xmlns:regexp="http://exslt.org/regular-expressions"
                exclude-result-prefixes="h regexp">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:param name="URL" select="''"/>

  <xsl:template match="/">
    <xsl:variable name="page" select="//h:body"/>
    <xsl:variable name="json">
      <map>
        <string key="type"><xsl:value-of select="($page/@data-type[normalize-space()], 'PostWebView')[1]"/></string>
        <string key="url"><xsl:value-of select="($page/@data-url, $URL)[1]"/></string>
        <xsl:if test="not($page/@data-type)">
          <string key="html_string"><xsl:value-of select="serialize(/)"/></string>
        </xsl:if>
        <map key="model">
          <xsl:apply-templates select="(//h:form[not(ancestor::h:div[@class = 'forms'] or ancestor::h:table)])[1]" mode="form"/>
          <xsl:for-each select="//h:div[@class = 'message']">
            <string key="message"><xsl:value-of select="normalize-space(.)"/></string>
          </xsl:for-each>
          <xsl:for-each select="//h:div[@class = 'error']">
            <string key="error"><xsl:value-of select="normalize-space(.)"/></string>
          </xsl:for-each>
          <boolean key="is_loggedin"><xsl:value-of select="exists($page/@data-account)"/></boolean>
          <xsl:if test="//h:div[@class = 'forms']/h:form">
            <array key="forms">
              <xsl:for-each select="//h:div[@class = 'forms']/h:form">
                <map><xsl:apply-templates select="." mode="form"/></map>
              </xsl:for-each>
            </array>
          </xsl:if>
          <xsl:apply-templates select="//h:div[@class = 'preview']"/>
        </map>
      </map>
    </xsl:variable>
    <xsl:value-of select="xml-to-json($json)"/>
  </xsl:template>

  <xsl:template match="h:form" mode="form">
    <string key="action_url"><xsl:value-of select="@action"/></string>
    <string key="method"><xsl:value-of select="(@method, 'get')[1]"/></string>
    <xsl:for-each select="@enctype"><string key="enctype"><xsl:value-of select="."/></string></xsl:for-each>
    <xsl:for-each select="@data-title"><string key="top_title"><xsl:value-of select="."/></string></xsl:for-each>
    <xsl:for-each select="@data-tag"><string key="action_tag"><xsl:value-of select="."/></string></xsl:for-each>
    <xsl:for-each select="@data-img"><string key="img_src"><xsl:value-of select="."/></string></xsl:for-each>
    <array key="fields">
      <xsl:apply-templates select=".//h:input | .//h:select | .//h:textarea" mode="field"/>
    </array>
  </xsl:template>

  <xsl:template match="*" mode="field">
    <map>
      <string key="type"><xsl:value-of select="if (self::h:input) then (@type, 'text')[1] else local-name()"/></string>
      <string key="name"><xsl:value-of select="@name"/></string>
      <string key="display_name"><xsl:value-of select="(@data-label, @value)[1]"/></string>
      <string key="value"><xsl:value-of select="if (self::h:textarea) then string(.) else string(@value)"/></string>
      <boolean key="required"><xsl:value-of select="exists(@required)"/></boolean>
      <boolean key="is_checked"><xsl:value-of select="exists(@checked)"/></boolean>
      <boolean key="is_error"><xsl:value-of select="exists(@data-error)"/></boolean>
      <xsl:for-each select="@data-augmentation"><string key="augmentation_name"><xsl:value-of select="."/></string></xsl:for-each>
      <xsl:if test="self::h:select">
        <array key="options">
          <xsl:for-each select="h:option">
            <map>
              <string key="display_name"><xsl:value-of select="normalize-space(.)"/></string>
              <string key="value"><xsl:value-of select="@value"/></string>
              <boolean key="is_selected"><xsl:value-of select="exists(@selected)"/></boolean>
            </map>
          </xsl:for-each>
        </array>
      </xsl:if>
    </map>
  </xsl:template>

  <xsl:template match="h:div[@class = 'preview']">
    <map key="preview">
      <string key="title"><xsl:value-of select="normalize-space(h:span[@class = 'title'])"/></string>
      <string key="price"><xsl:value-of select="regexp:replace(normalize-space(h:span[@class = 'price']), '^(\d+)$', '', '\$$1')"/></string>
      <string key="place"><xsl:value-of select="normalize-space(h:span[@class = 'place'])"/></string>
      <string key="body"><xsl:value-of select="normalize-space(h:section)"/></string>
      <string key="category_href"><xsl:value-of select="@data-category"/></string>
      <string key="location_href"><xsl:value-of select="@data-area"/></string>
      <array key="image_urls">
        <xsl:for-each select="h:img/@src"><string><xsl:value-of select="."/></string></xsl:for-each>
      </array>
      <xsl:if test="@data-latitude castable as xs:double" xmlns:xs="http://www.w3.org/2001/XMLSchema">
        <map key="geo_cluster_info">
          <number key="latitude"><xsl:value-of select="@data-latitude"/></number>
          <number key="longitude"><xsl:value-of select="@data-longitude"/></number>
        </map>
      </xsl:if>
    </map>
  </xsl:template>
</xsl:stylesheet>
