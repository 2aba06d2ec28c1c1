/*
 * Runs PHP include/require and eval(). For a file include, the name is resolved through the
 * runtime's file loading strategy, the _once variants skip files the evaluator has already run,
 * and the loaded bytes are evaluated. The file's result is then popped from the PHP stack. A
 * failed lookup or load raises an include- or require-specific error and yields false. For eval(),
 * the snippet's bytes are decoded in the runtime encoding, with undecodable bytes escaped, before
 * being evaluated as a string. An optional trace object, built reflectively when the class loads,
 * is called around each file evaluation.
 */
package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.types.PHPString;
import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.sapi.RuntimeManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.logging.Logger;

/**
 * PHP language "include", "require" and "eval" functionality.
 */
public final class IncludeEval {


	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Interpreter);

    /**
     * Starts true when a trace class name is configured; the static block clears it if
     * instantiation fails, so ft is not used while null.
     */
    private static boolean functionTrace = Options.getPHPFunctionTraceClass() != null;
    private static PHPFunctionTrace ft;

    static {
        try {
            String ftc = Options.getPHPFunctionTraceClass();
            if (ftc != null) {
                // Uses the class's no-argument constructor; any exception here, including a failed
                // cast, disables tracing.
                ft = (PHPFunctionTrace) Class.forName(ftc).newInstance();
            }
        }
        catch (Exception e) {
            functionTrace = false;
            e.printStackTrace();
        }
    }

    /**
     * These values index TYPE_MAP, so their order must match it; for example TYPE_REQUIRE (2)
     * selects REQUIRE.
     */
    public static final int TYPE_INCLUDE 		= 0;
    public static final int TYPE_INCLUDE_ONCE 	= 1;
    public static final int TYPE_REQUIRE 		= 2;
    public static final int TYPE_REQUIRE_ONCE 	= 3;

    public static final StackFrame.StackFrameType[] TYPE_MAP =
        {
            StackFrame.StackFrameType.INCLUDE,
            StackFrame.StackFrameType.INCLUDE_ONCE,
            StackFrame.StackFrameType.REQUIRE,
            StackFrame.StackFrameType.REQUIRE_ONCE
    	};

    /**
     * Utility class, the constructor is private and must not be invoked.
     */
    private IncludeEval() {
    }

    /**
     * Returns false when resolution or loading fails, true when a _once file was already
     * evaluated, otherwise the value the evaluated file left on the stack.
     */
    public static PHPValue includeFile(RuntimeInterpreter runtime, String includedFileName, int includeType) {

        RuntimeManager runtimeManager = runtime.getRuntimeManager();
        final FileLoadingStrategy strategy = runtimeManager.getFileLoadingStrategy();

        // TYPE_REQUIRE_ONCE (3) sets both flags, TYPE_INCLUDE (0) sets neither.
        boolean includeOnce = includeType == TYPE_INCLUDE_ONCE || includeType == TYPE_REQUIRE_ONCE;
        boolean require = includeType == TYPE_REQUIRE || includeType == TYPE_REQUIRE_ONCE;
        String absolutePath;
        try {
            absolutePath = strategy.findInIncludePaths(includedFileName);
        } catch (IOException e) {
            failInclusion(runtime, includedFileName, require);
            return PHPValue.createBool(false);
        }

        Evaluator evaluator = runtime.getEvaluator();

        if (includeOnce) {
            // The check uses the resolved absolute path, so two differently written names that
            // resolve to the same path count as one file.
            if (evaluator.getEvaluatedFiles().contains(absolutePath)) {
                return PHPValue.createBool(true);
            }
        }

        byte[] scriptContents;
        try {
            scriptContents = strategy.loadFile(absolutePath);
        } catch (IOException exception) {
            if (LOGGER.isLoggable(P8Level.INFO)) {
                Object[] inserts = {absolutePath};
                LOGGER.log(P8Level.WARNING, "3015", inserts);
            }
            failInclusion(runtime, includedFileName, require);
            return PHPValue.createBool(false);
        }

        // traceIncludeReturn is reached only if evaluateFile returns normally.
        if (functionTrace) ft.traceInclude(runtime, absolutePath, includeOnce, require);
        evaluator.evaluateFile(scriptContents, absolutePath);
        if (functionTrace) ft.traceIncludeReturn(runtime, absolutePath, includeOnce, require);
        
        // The pop takes the file's result off the runtime stack.
        return runtime.getStack().pop();
    }

    private static void failInclusion(RuntimeInterpreter runtime, String includedFileName, boolean require) {
        String includePath = runtime.getRuntimeManager().getFileLoadingStrategy().getIncludePaths();
        Object[] inserts = {includedFileName, includePath};
        if (require) {
            // The two branches differ only in doc-ref topic, message key and the level passed (1
            // versus 2); both report the configured include paths.
            runtime.raiseDocRefError("function.require", null, null, 1, null, "Require.FileNotFound", inserts);
        } else {
            runtime.raiseDocRefError("function.include", null, null, 2, null, "Include.FileNotFound", inserts);
        }
    }

    /**
     * Evaluates the given PHP code snippet, as done by eval().
     */
    public static PHPValue evaluate(RuntimeInterpreter runtime, PHPValue snippetValue, Token evalToken) {

        PHPString snippet = snippetValue.getPHPString();

        String contents = getStringForEval(runtime, snippet);

        Evaluator evaluator = runtime.getEvaluator();
        return evaluator.evaluateString(contents, evalToken);
    }

    /**
     * Decodes the snippet in the runtime encoding; bytes that cannot be
     * decoded are written as "\x" hex escapes.
     */
    private static String getStringForEval(RuntimeInterpreter runtime, PHPString snippet) {
        byte[] value = snippet.getByteArray();
        String runtimeEncoding = runtime.getRuntimeEncoder().getEncoding();
        CharsetDecoder decoder = Charset.forName(runtimeEncoding).newDecoder();
        // REPORT makes bad bytes come back as error results instead of replacement characters,
        // which the loop below turns into escapes.
        decoder.onMalformedInput(CodingErrorAction.REPORT);
        decoder.onUnmappableCharacter(CodingErrorAction.REPORT);

        // TODO: find better approximation to output buffer size
        int size = Math.max(4, (int) decoder.averageCharsPerByte() * value.length);
        // The average is truncated to int before multiplying, so a 10-byte snippet with average
        // 1.0 gets 10 chars, and an average below 1 gives the minimum of 4.
        StringBuilder sb = new StringBuilder(size);
        CharBuffer cb = CharBuffer.allocate(size);
        ByteBuffer bb = ByteBuffer.wrap(value);

        boolean workToDo = true;
        while(workToDo) {
            // After an error result bb sits at the offending input, so bb.get() consumes one byte;
            // a byte 0xE9 that cannot be decoded becomes "\xe9" and decoding resumes.
            CoderResult result = decoder.decode(bb , cb, true);
            if (result.isError()) {
                cb.flip();
                sb.append(cb);
                cb.clear();
                sb.append("\\x");
                sb.append(Integer.toHexString(bb.get() & 0xff));
            } else if (result.isOverflow()) {
                cb.flip();
                sb.append(cb);
                cb.clear();
            } else {
                // Underflow with endOfInput true means every byte has been consumed.
                workToDo = false;
            }
        }
        // flush emits any characters the decoder still holds before the final drain.
        decoder.flush(cb);
        cb.flip();
        sb.append(cb);
        return sb.toString();
    }
}
