/*
 * Adds the EXSLT regular-expression test function to Saxon XSLT: the call returns true when the
 * regex matches anywhere in the first source string and false otherwise. All three arguments must
 * be strings, and if any of them is an empty sequence the shared false value is returned.
 */
package com.elsanix.library.net.xsltf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.saxon.expr.XPathContext;
import net.sf.saxon.lib.ExtensionFunctionCall;
import net.sf.saxon.lib.ExtensionFunctionDefinition;
import net.sf.saxon.om.Item;
import net.sf.saxon.om.Sequence;
import net.sf.saxon.om.StructuredQName;
import net.sf.saxon.value.BooleanValue;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.value.SequenceType;
import net.sf.saxon.value.StringValue;

public class XSLTRegExpTest extends ExtensionFunctionDefinition {
    private static final StructuredQName funcName = new StructuredQName("", "http://exslt.org/regular-expressions", "test");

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
        return SequenceType.SINGLE_BOOLEAN;
    }

    @Override
    public ExtensionFunctionCall makeCallExpression() {
        return new TestCall();
    }

    private static final SequenceType[] argumentTypes = new SequenceType[]{SequenceType.OPTIONAL_STRING, SequenceType.OPTIONAL_STRING, SequenceType.OPTIONAL_STRING};
    /**
     * A single shared false value serves every call whose arguments are missing.
     */
    private static final Sequence EMPTY_VALUE = BooleanValue.get(false);

    private static class TestCall extends ExtensionFunctionCall {

        @Override
        public Sequence call(XPathContext ctx, Sequence[] cxtargs) throws XPathException {
            Item source = cxtargs[0].head();
            Item regex = cxtargs[1].head();
            Item options = cxtargs[2].head();
            if (source != null && source instanceof StringValue) {
                String sourceString = source.getStringValue();
                if (regex != null && regex instanceof StringValue && options != null && options instanceof StringValue) {
                    String regexString = regex.getStringValue();
                    // The pattern is compiled without flags, so case always matters; an invalid
                    // regex throws a PatternSyntaxException out of the call.
                    Pattern pattern = Pattern.compile(regexString);
                    Matcher matcher = pattern.matcher(sourceString);
                    // find looks for a match anywhere rather than requiring the whole string to
                    // match: source "abc" with regex "b" gives true, and with "^b" gives false.
                    return BooleanValue.get(matcher.find());
                }
            }
            return EMPTY_VALUE;
        }
    }
}
