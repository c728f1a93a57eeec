/*
 * Adds the EXSLT regular-expression replace function to Saxon XSLT, taking source, regex, options
 * and replacement in that order. The call replaces matches in the first item of the source
 * sequence using String.replaceAll and returns one string. When the source, regex, options or
 * replacement is missing, it returns an empty string.
 */
package com.elsanix.library.net.xsltf;

import android.text.TextUtils;

import net.sf.saxon.expr.XPathContext;
import net.sf.saxon.lib.ExtensionFunctionCall;
import net.sf.saxon.lib.ExtensionFunctionDefinition;
import net.sf.saxon.om.Item;
import net.sf.saxon.om.Sequence;
import net.sf.saxon.om.StructuredQName;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.value.SequenceType;
import net.sf.saxon.value.StringValue;

public class XSLTRegExpReplace extends ExtensionFunctionDefinition {
    private static final StructuredQName funcName = new StructuredQName("", "http://exslt.org/regular-expressions", "replace");

    @Override
    public StructuredQName getFunctionQName() {
        return funcName;
    }

    @Override
    public SequenceType[] getArgumentTypes() {
        return argumentTypes;
    }

    @Override
    public SequenceType getResultType(SequenceType[] sequenceTypes) {
        return SequenceType.ANY_SEQUENCE;
    }

    @Override
    public ExtensionFunctionCall makeCallExpression() {
        return new MatchCall();
    }

    /**
     * The first argument may hold several strings, while the other three hold at most one each.
     */
    private static final SequenceType[] argumentTypes = new SequenceType[]{SequenceType.STRING_SEQUENCE, SequenceType.OPTIONAL_STRING, SequenceType.OPTIONAL_STRING, SequenceType.OPTIONAL_STRING};
    private static final Sequence EMPTY_VALUE = new StringValue("");

    private static class MatchCall extends ExtensionFunctionCall {

        @Override
        public Sequence call(XPathContext ctx, Sequence[] cxtargs) throws XPathException {
            Item source = cxtargs[0].head();
            Item regex = cxtargs[1].head();
            Item options = cxtargs[2].head();
            Item repWith = cxtargs[3].head();
            if (source instanceof StringValue) {
                String sourceString = source.getStringValue();
                if (regex instanceof StringValue && options instanceof StringValue && repWith instanceof StringValue) {
                    String regexString = regex.getStringValue();
                    String p = options.getStringValue();
                    // Only an options value of exactly "i" after lowercasing turns on
                    // case-insensitive matching; "gi" or "ig" does not.
                    String optionsString = p != null ? p.toLowerCase() : "";
                    String repWithString = repWith.getStringValue();
                    Sequence result;
                    // Every match is replaced, and options "i" matches in any case. Example: "a1A2"
                    // with regex "a" and replacement "#" gives "#1A2", or "#1#2" with "i".
                    boolean ignoreCase = TextUtils.equals(optionsString, "i");
                    if (ignoreCase) {
                        // The "(?i)" prefix makes the whole pattern case-insensitive. The
                        // replacement follows replaceAll rules, so "$1" inserts the first group
                        // and a literal dollar sign or backslash must be escaped; an invalid regex
                        // throws a PatternSyntaxException.
                        result = new StringValue(sourceString.replaceAll("(?i)" + regexString, repWithString));
                    } else {
                        result = new StringValue(sourceString.replaceAll(regexString, repWithString));
                    }
                    return result;
                }
            }
            // Example: with no options argument, source "abc" gives "" rather than "abc".
            return EMPTY_VALUE;
        }
    }
}
