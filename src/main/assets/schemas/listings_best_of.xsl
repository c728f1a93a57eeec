<?xml version="1.0" encoding="UTF-8"?>
<!-- Best-of page (BestOfParser): the site stand-in serves it with the markup of the search results. -->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="listings_search.xsl"/>
</xsl:stylesheet>
