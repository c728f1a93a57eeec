/*
 * Adds the EXSLT regular-expression match function to Saxon XSLT. The definition supplies the
 * function name, three optional string arguments and the call object, and the call returns every
 * substring the regex matches in the source, in order. Each result item is the whole match, not
 * its groups. If any of the three arguments is an empty sequence, the call returns the shared
 * empty array.
 */
package com.elsanix.library.net.xsltf;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.saxon.expr.XPathContext;
import net.sf.saxon.lib.ExtensionFunctionCall;
import net.sf.saxon.lib.ExtensionFunctionDefinition;
import net.sf.saxon.om.AtomicArray;
import net.sf.saxon.om.Item;
import net.sf.saxon.om.Sequence;
import net.sf.saxon.om.StructuredQName;
import net.sf.saxon.value.AtomicValue;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.value.SequenceType;
import net.sf.saxon.value.StringValue;

public class XSLTRegExpMatch extends ExtensionFunctionDefinition {
    private static final StructuredQName funcName = new StructuredQName("", "http://exslt.org/regular-expressions", "match");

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
     * All three arguments accept an empty sequence, which reaches call as a null head.
     */
    private static final SequenceType[] argumentTypes = new SequenceType[]{SequenceType.OPTIONAL_STRING, SequenceType.OPTIONAL_STRING, SequenceType.OPTIONAL_STRING};
    private static final Sequence EMPTY_VALUE = new AtomicArray(Collections.EMPTY_LIST);

    private static class MatchCall extends ExtensionFunctionCall {

        @Override
        public Sequence call(XPathContext ctx, Sequence[] cxtargs) throws XPathException {
            Item source = cxtargs[0].head();
            Item regex = cxtargs[1].head();
            Item options = cxtargs[2].head();
            if (source instanceof StringValue) {
                String sourceString = source.getStringValue();
                if (regex instanceof StringValue && options instanceof StringValue) {
                    String regexString = regex.getStringValue();
                    String p = options.getStringValue();
                    // Options are lowercased, so "I" acts like "i", and any other value, such as
                    // "ig", keeps all matches.
                    String optionsString = p != null ? p.toLowerCase() : "";
                    // the "i" option stops after the first match
                    boolean firstMatchOnly = TextUtils.equals(optionsString, "i");
                    // The pattern is compiled without flags, so matching is case-sensitive
                    // whatever the options are; an invalid regex throws a PatternSyntaxException
                    // out of the call.
                    Pattern pattern = Pattern.compile(regexString);
                    Matcher matcher = pattern.matcher(sourceString);
                    List<AtomicValue> values = new ArrayList<AtomicValue>();
                    // Example: source "a1b22" with regex "[0-9]+" gives "1" and "22", or only "1"
                    // with option "i".
                    while (matcher.find()) {
                        String match = matcher.group();
                        values.add(new StringValue(match));
                        if (firstMatchOnly) {
                            break;
                        }
                    }
                    return new AtomicArray(values);
                }
            }
            return EMPTY_VALUE;
        }
    }
}
