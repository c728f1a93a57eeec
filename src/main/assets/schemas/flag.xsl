<?xml version="1.0" encoding="UTF-8"?>
<!-- Flag answer page to Flag JSON: the site's message. -->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns="http://www.w3.org/2005/xpath-functions"
                xmlns:h="http://www.w3.org/1999/xhtml" exclude-result-prefixes="h">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:template match="/">
    <xsl:variable name="json">
      <map><string key="body"><xsl:value-of select="normalize-space(//h:div[@class = 'flag-result'])"/></string></map>
    </xsl:variable>
    <xsl:value-of select="xml-to-json($json)"/>
  </xsl:template>
</xsl:stylesheet>
