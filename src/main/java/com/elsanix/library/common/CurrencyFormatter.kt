/*
 * Normalises a price string. Separators are stripped down to an optional decimal mark, non-digit
 * characters become a prefix, and the number is reformatted with the default locale's currency
 * pattern with its symbol blanked. parseString drives these steps in order.
 */
package com.elsanix.library.common

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

object CurrencyFormatter {

    private val pattern: Pattern = Pattern.compile("(\\s|\\.|,)")
    private val regexPrice = "\\s|,".toRegex()
    private val regexCurrency = "\\s|\\.|,".toRegex()

    private fun clearFromSpecialChars(priceStr: String): String {
        val sbPrice = StringBuilder(priceStr)
        val matcher: Matcher = pattern.matcher(priceStr)
        var matcherPos = 0
        var sbPos: Int

        // A space is always deleted; any other separator is deleted unless it sits within the last
        // three characters, where it may be the decimal mark. matcherPos shifts indexes for earlier
        // deletions, so "1 234,56" becomes "1234,56".
        while (matcher.find()) {
            if (priceStr.length - 1 - matcher.start() > 2 || priceStr[matcher.start()].isWhitespace()) {
                sbPos = matcher.start() - matcherPos
                sbPrice.deleteCharAt(sbPos)
            }
            matcherPos++
        }

        return sbPrice.toString()
    }

    private fun formatPrice(number: Number): String {
        val format = NumberFormat.getCurrencyInstance() as DecimalFormat
        format.decimalFormatSymbols = format.decimalFormatSymbols.apply {
            currencySymbol = ""
        }

        // Whole numbers drop their fraction digits, so 5.0 prints as "5" rather than "5.00".
        if (number.toDouble() % 1 == 0.0) {
            format.maximumFractionDigits = 0
        }
        return format.format(number)
    }

    @JvmStatic
    fun parseString(priceStr: String?): String? {
        var formatted: String? = priceStr
        if (priceStr!= null) {
            val cleared = clearFromSpecialChars(priceStr)
            val preparedPriceStr = cleared.replace(regexPrice, ".")
            val currency = preparedPriceStr.replace(regexCurrency, "")
            val builderNumber = StringBuilder()
            for (char in currency) {
                if (!char.isDigit()) {
                    builderNumber.append(char)
                }
            }
            val preparedPriceNumber = preparedPriceStr.replace(kotlin.text.buildString {
                append(builderNumber)
            }, "").trimEnd('.')
            // If no number text remains, the input is returned unchanged.
            if (preparedPriceNumber.isNotEmpty()) {
                formatted = builderNumber.toString() + formatPrice(preparedPriceNumber.toDouble())
            }
        }

        return formatted
    }
}
