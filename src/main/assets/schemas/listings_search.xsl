<?xml version="1.0" encoding="UTF-8"?>
<!-- Search results page (li.result-row items) to Ads JSON: listings, link_next, request_url, total_count. -->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns="http://www.w3.org/2005/xpath-functions"
                xmlns:h="http://www.w3.org/1999/xhtml" xmlns:regexp="http://exslt.org/regular-expressions"
                exclude-result-prefixes="h regexp">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:param name="URL" select="''"/>
  <xsl:param name="categoryHref" select="''"/>

  <xsl:template match="/">
    <xsl:variable name="json">
      <map>
        <array key="listings">
          <xsl:apply-templates select="//h:li[@class = 'result-row']"/>
        </array>
        <xsl:for-each select="(//h:a[contains(@class, 'next')]/@href)[1]">
          <string key="link_next"><xsl:value-of select="."/></string>
        </xsl:for-each>
        <string key="request_url"><xsl:value-of select="$URL"/></string>
        <number key="total_count"><xsl:value-of select="(//h:span[@class = 'totalcount'], 0)[1]"/></number>
      </map>
    </xsl:variable>
    <xsl:value-of select="xml-to-json($json)"/>
  </xsl:template>

  <xsl:template match="h:li">
    <map>
      <string key="posting_id"><xsl:value-of select="@data-pid"/></string>
      <string key="title"><xsl:value-of select="normalize-space(h:a[@class = 'result-title'])"/></string>
      <string key="link"><xsl:value-of select="h:a[@class = 'result-title']/@href"/></string>
      <xsl:for-each select="h:span[@class = 'result-price']">
        <string key="price"><xsl:value-of select="regexp:replace(string(.), '\s+', '', '')"/></string>
      </xsl:for-each>
      <xsl:for-each select="h:span[@class = 'result-hood']">
        <string key="place"><xsl:value-of select="normalize-space(.)"/></string>
      </xsl:for-each>
      <string key="date_string"><xsl:value-of select="h:time/@datetime"/></string>
      <string key="date_format">yyyy-MM-dd HH:mm</string>
      <xsl:for-each select="h:img[@class = 'thumb']">
        <string key="thumbnail_link"><xsl:value-of select="@src"/></string>
      </xsl:for-each>
      <string key="category_href"><xsl:value-of select="@data-category"/></string>
      <string key="user_id"><xsl:value-of select="@data-user"/></string>
    </map>
  </xsl:template>
</xsl:stylesheet>
