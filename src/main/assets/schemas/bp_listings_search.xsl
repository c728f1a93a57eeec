<?xml version="1.0" encoding="UTF-8"?>
<!-- Search results of the second content source: the site stand-in serves them like the first. -->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="listings_search.xsl"/>
</xsl:stylesheet>
