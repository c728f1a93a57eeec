/*
 * Adds the EXSLT strings replace function to Saxon XSLT: the call replaces every occurrence of the
 * second argument in the first source string with the third argument and returns the new string.
 * The search text is matched literally, not as a regular expression. Any missing argument yields
 * an empty string.
 */
package com.elsanix.library.net.xsltf;

import net.sf.saxon.expr.XPathContext;
import net.sf.saxon.lib.ExtensionFunctionCall;
import net.sf.saxon.lib.ExtensionFunctionDefinition;
import net.sf.saxon.om.Item;
import net.sf.saxon.om.Sequence;
import net.sf.saxon.om.StructuredQName;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.value.SequenceType;
import net.sf.saxon.value.StringValue;

public class XSLTStringsReplace extends ExtensionFunctionDefinition {
    private static final StructuredQName funcName = new StructuredQName("", "http://exslt.org/strings", "replace");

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
        // The result type keeps the primary item type of the first argument's static type.
        return SequenceType.makeSequenceType(sequenceTypes[0].getPrimaryType(), 24576);
    }

    @Override
    public ExtensionFunctionCall makeCallExpression() {
        return new StringsCall();
    }

    private static final SequenceType[] argumentTypes = new SequenceType[]{SequenceType.STRING_SEQUENCE, SequenceType.OPTIONAL_STRING, SequenceType.OPTIONAL_STRING};
    private static final Sequence EMPTY_VALUE = new StringValue("");

    private static class StringsCall extends ExtensionFunctionCall {

        @Override
        public Sequence call(XPathContext ctx, Sequence[] cxtargs) throws XPathException {
            // Only the first item of the source sequence is used.
            Item source = cxtargs[0].head();
            Item repRegex = cxtargs[1].head();
            Item repWith = cxtargs[2].head();
            if (source instanceof StringValue) {
                String sourceString = source.getStringValue();
                if (repRegex instanceof StringValue && repWith instanceof StringValue) {
                    String repRegexString = repRegex.getStringValue();
                    String repWithString = repWith.getStringValue();
                    // Example: "a.b.c" with "." and "-" gives "a-b-c"; an empty search text
                    // inserts the replacement around every character, so "ab" becomes "-a-b-".
                    return new StringValue(sourceString.replace(repRegexString, repWithString));
                }
            }
            return EMPTY_VALUE;
        }
    }
}
