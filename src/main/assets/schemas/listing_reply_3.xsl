<?xml version="1.0" encoding="UTF-8"?>
<!-- Reply page to AdReplyInfo JSON (mail address, subject and body URL-encoded), or its captcha when the page asks for one. -->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns="http://www.w3.org/2005/xpath-functions"
                xmlns:h="http://www.w3.org/1999/xhtml" xmlns:regexp="http://exslt.org/regular-expressions"
                exclude-result-prefixes="h regexp">
  <xsl:output method="text" encoding="UTF-8"/>

  <xsl:template match="/">
    <xsl:variable name="mailto" select="string(//h:a[@class = 'mailto']/@href)"/>
    <xsl:variable name="json">
      <map>
        <xsl:for-each select="//h:div[@class = 'captcha']">
          <map key="captcha">
            <string key="type"><xsl:value-of select="@data-type"/></string>
            <string key="referer_url"><xsl:value-of select="@data-referer"/></string>
          </map>
        </xsl:for-each>
        <xsl:if test="$mailto">
          <string key="email"><xsl:value-of select="encode-for-uri(regexp:replace($mailto, '^mailto:([^?]*).*$', '', '$1'))"/></string>
          <string key="subject"><xsl:value-of select="regexp:replace($mailto, '^.*[?&amp;]subject=([^&amp;]*).*$', '', '$1')"/></string>
          <string key="body"><xsl:value-of select="regexp:replace($mailto, '^.*[?&amp;]body=([^&amp;]*).*$', '', '$1')"/></string>
        </xsl:if>
        <xsl:for-each select="//h:span[@class = 'reply-phone'][normalize-space()]">
          <string key="phone"><xsl:value-of select="normalize-space(.)"/></string>
        </xsl:for-each>
        <xsl:for-each select="//h:span[@class = 'reply-name'][normalize-space()]">
          <string key="contact_name"><xsl:value-of select="normalize-space(.)"/></string>
        </xsl:for-each>
        <xsl:for-each select="//h:span[@class = 'reply-method']">
          <string key="preferred_contact_method"><xsl:value-of select="normalize-space(.)"/></string>
        </xsl:for-each>
      </map>
    </xsl:variable>
    <xsl:value-of select="xml-to-json($json)"/>
  </xsl:template>
</xsl:stylesheet>
