<?xml version="1.0" encoding="UTF-8"?>
<!-- Ad page (body.posting) to Ad JSON: text, price, images, map, attributes, date, reply, contact and flag links, expiry. -->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns="http://www.w3.org/2005/xpath-functions"
                xmlns:h="http://www.w3.org/1999/xhtml" xmlns:regexp="http://exslt.org/regular-expressions"
                exclude-result-prefixes="h regexp">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:param name="URL" select="''"/>

  <xsl:template match="/">
    <xsl:variable name="page" select="//h:body"/>
    <xsl:variable name="text" select="normalize-space(//h:section[@id = 'postingbody'])"/>
    <xsl:variable name="json">
      <map>
        <string key="posting_id"><xsl:value-of select="$page/@data-pid"/></string>
        <string key="title"><xsl:value-of select="normalize-space(//h:span[@id = 'titletextonly'])"/></string>
        <xsl:for-each select="//h:h1/h:span[@class = 'price']">
          <string key="price"><xsl:value-of select="regexp:replace(string(.), '\s+', '', '')"/></string>
        </xsl:for-each>
        <xsl:for-each select="//h:h1/h:small">
          <string key="place"><xsl:value-of select="normalize-space(.)"/></string>
        </xsl:for-each>
        <string key="body"><xsl:value-of select="$text"/></string>
        <string key="descr"><xsl:value-of select="if (string-length($text) > 140) then concat(substring($text, 1, 140), '...') else $text"/></string>
        <string key="link"><xsl:value-of select="($page/@data-link, $URL)[1]"/></string>
        <string key="category_href"><xsl:value-of select="$page/@data-category"/></string>
        <string key="top_cat_href"><xsl:value-of select="$page/@data-top-category"/></string>
        <string key="user_id"><xsl:value-of select="$page/@data-user"/></string>
        <array key="image_urls">
          <xsl:for-each select="//h:div[@class = 'gallery']/h:a/@href"><string><xsl:value-of select="."/></string></xsl:for-each>
        </array>
        <array key="thumbsURLs">
          <xsl:for-each select="//h:div[@class = 'gallery']//h:img/@src"><string><xsl:value-of select="."/></string></xsl:for-each>
        </array>
        <xsl:for-each select="(//h:div[@class = 'gallery']//h:img/@src)[1]">
          <string key="thumbnail_link"><xsl:value-of select="."/></string>
        </xsl:for-each>
        <xsl:for-each select="//h:div[@id = 'map'][@data-latitude]">
          <map key="geo_cluster_info">
            <number key="latitude"><xsl:value-of select="@data-latitude"/></number>
            <number key="longitude"><xsl:value-of select="@data-longitude"/></number>
          </map>
        </xsl:for-each>
        <array key="attributes">
          <xsl:for-each select="//h:p[@class = 'attrgroup']/h:span">
            <map>
              <string key="key"><xsl:value-of select="@data-key"/></string>
              <string key="value"><xsl:value-of select="normalize-space(.)"/></string>
            </map>
          </xsl:for-each>
        </array>
        <xsl:for-each select="//h:time[@class = 'posted']">
          <string key="date_string"><xsl:value-of select="@datetime"/></string>
          <string key="date_format">yyyy-MM-dd HH:mm</string>
        </xsl:for-each>
        <xsl:for-each select="//h:a[@class = 'reply']">
          <string key="reply_url"><xsl:value-of select="@href"/></string>
        </xsl:for-each>
        <xsl:for-each select="//h:a[@class = 'showcontact']">
          <string key="unhidden_contact_info_url"><xsl:value-of select="@href"/></string>
        </xsl:for-each>
        <xsl:for-each select="//h:a[@class = 'flag bestof']">
          <string key="best_of_url"><xsl:value-of select="@href"/></string>
        </xsl:for-each>
        <xsl:for-each select="//h:a[@class = 'flag prohibited']">
          <string key="prohibited_url"><xsl:value-of select="@href"/></string>
        </xsl:for-each>
        <boolean key="is_expired"><xsl:value-of select="exists(//h:div[@class = 'removed'])"/></boolean>
      </map>
    </xsl:variable>
    <xsl:value-of select="xml-to-json($json)"/>
  </xsl:template>
</xsl:stylesheet>
