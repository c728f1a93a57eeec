<?xml version="1.0" encoding="UTF-8"?>
<!-- Account home (table.postings) to PostManageAccountData JSON: the postings or drafts with their action forms,
     the filter form and the total. -->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns="http://www.w3.org/2005/xpath-functions"
                xmlns:h="http://www.w3.org/1999/xhtml" exclude-result-prefixes="h">
  <xsl:output method="text" encoding="UTF-8"/>

  <xsl:template match="/">
    <xsl:variable name="json">
      <map>
        <array key="posted_listings">
          <xsl:for-each select="//h:table[@class = 'postings']/h:tbody/h:tr | //h:table[@class = 'postings']/h:tr">
            <map>
              <string key="posting_id"><xsl:value-of select="@data-pid"/></string>
              <string key="posting_title"><xsl:value-of select="normalize-space(h:td[@class = 'title'])"/></string>
              <string key="posted_date"><xsl:value-of select="normalize-space(h:td[@class = 'date'])"/></string>
              <string key="area"><xsl:value-of select="normalize-space(h:td[@class = 'area'])"/></string>
              <string key="category"><xsl:value-of select="normalize-space(h:td[@class = 'category'])"/></string>
              <xsl:for-each select="h:td[@class = 'title']/h:a/@href"><string key="link"><xsl:value-of select="."/></string></xsl:for-each>
              <map key="color_data">
                <string key="display_name"><xsl:value-of select="@data-status"/></string>
                <string key="color_name"><xsl:value-of select="@data-color"/></string>
              </map>
              <array key="post_form_datas">
                <xsl:for-each select=".//h:form">
                  <map>
                    <string key="action_url"><xsl:value-of select="@action"/></string>
                    <string key="method"><xsl:value-of select="@method"/></string>
                    <string key="action_tag"><xsl:value-of select="@data-tag"/></string>
                    <array key="fields"><xsl:apply-templates select=".//h:input"/></array>
                  </map>
                </xsl:for-each>
              </array>
            </map>
          </xsl:for-each>
        </array>
        <number key="total"><xsl:value-of select="(//h:span[@class = 'total'], 0)[1]"/></number>
        <xsl:for-each select="//h:form[@class = 'filter']">
          <string key="action_url"><xsl:value-of select="@action"/></string>
          <xsl:for-each select="h:select[@name = 'filter_active']">
            <array key="post_actives">
              <xsl:for-each select="h:option">
                <map>
                  <string key="type">radio</string>
                  <string key="name"><xsl:value-of select="../@name"/></string>
                  <string key="value"><xsl:value-of select="@value"/></string>
                  <string key="display_name"><xsl:value-of select="normalize-space(.)"/></string>
                  <boolean key="is_checked"><xsl:value-of select="exists(@selected)"/></boolean>
                </map>
              </xsl:for-each>
            </array>
          </xsl:for-each>
        </xsl:for-each>
      </map>
    </xsl:variable>
    <xsl:value-of select="xml-to-json($json)"/>
  </xsl:template>

  <xsl:template match="h:input">
    <map>
      <string key="type"><xsl:value-of select="(@type, 'text')[1]"/></string>
      <string key="name"><xsl:value-of select="@name"/></string>
      <string key="value"><xsl:value-of select="@value"/></string>
      <string key="display_name"><xsl:value-of select="(@data-label, @value)[1]"/></string>
    </map>
  </xsl:template>
</xsl:stylesheet>
