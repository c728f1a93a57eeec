<?xml version="1.0" encoding="UTF-8"?>
<!-- Contact info page to Ad JSON: the posting body with the contact info shown, or the captcha to solve first. -->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns="http://www.w3.org/2005/xpath-functions"
                xmlns:h="http://www.w3.org/1999/xhtml" exclude-result-prefixes="h">
  <xsl:output method="text" encoding="UTF-8"/>

  <xsl:template match="/">
    <xsl:variable name="text" select="normalize-space(//h:section[@id = 'postingbody'])"/>
    <xsl:variable name="json">
      <map>
        <string key="posting_id"><xsl:value-of select="//h:body/@data-pid"/></string>
        <xsl:for-each select="//h:div[@class = 'captcha']">
          <string key="reply_url"><xsl:value-of select="@data-referer"/></string>
          <map key="adReplyInfo">
            <map key="captcha">
              <string key="type"><xsl:value-of select="@data-type"/></string>
              <string key="referer_url"><xsl:value-of select="@data-referer"/></string>
            </map>
          </map>
        </xsl:for-each>
        <xsl:if test="$text">
          <string key="body"><xsl:value-of select="$text"/></string>
          <string key="descr"><xsl:value-of select="if (string-length($text) > 140) then concat(substring($text, 1, 140), '...') else $text"/></string>
        </xsl:if>
      </map>
    </xsl:variable>
    <xsl:value-of select="xml-to-json($json)"/>
  </xsl:template>
</xsl:stylesheet>
