<?xml version="1.0" encoding="UTF-8"?>
<!-- Ad page of the second content source: the site stand-in serves it like the first. -->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="listing_details_3.xsl"/>
</xsl:stylesheet>
