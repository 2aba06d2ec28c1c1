package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.types.PHPString;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public class Astpw_functions_oo_EvalFunctionCall extends Astpw_functions_oo {

	public static final int EVAL = 0;
	public static final int CONTENTS = 2;
	
	public static final int NUM_CHILDREN = 4;

	
	public Astpw_functions_oo_EvalFunctionCall(Astpw_functions_oo ast) {
		super(ast);
	}
	
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_functions_oo_EvalFunctionCall(this);
	}

	/**
	 * Convert the contents of the snippet to a String.
	 * 
	 * @param runtime  Supplies the runtime encoding used to decode the snippet
	 * @param snippet  Snippet as a PHPString
	 * 
	 * @return String containing PHP code that will be parsed
	 */
	private String getStringForEval (RuntimeInterpreter runtime, PHPString snippet){
		
		byte[] value = snippet.getByteArray();
		String runtimeEncoding = runtime.getRuntimeEncoder().getEncoding();
		CharsetDecoder decoder = Charset.forName(runtimeEncoding).newDecoder();
		// Bad input is reported rather than replaced, so each offending byte can be escaped below.
		decoder.onMalformedInput(CodingErrorAction.REPORT);
		decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
		
		// The capacity is at least 4, otherwise the estimated decoded length
		int size = Math.max(4, (int)decoder.averageCharsPerByte() * value.length);
		// The cast applies to the average alone and truncates before multiplying: 1.0 with 10
		// bytes gives 10, while 0.5 gives 0 and the floor of 4 is used.
		StringBuilder sb = new StringBuilder(size);
		CharBuffer cb = CharBuffer.allocate(size);
		ByteBuffer bb = ByteBuffer.wrap(value);

		boolean workToDo = true;
		while (workToDo){
			// endOfInput is true, so underflow means every byte is consumed and ends the loop.
			CoderResult result = decoder.decode(bb, cb, true);
			if (result.isError()){
				cb.flip();
				sb.append(cb);
				cb.clear();

				// Emit the offending byte as a \x escape and skip it
				sb.append("\\x");
				// get() moves past one byte even when the error spans several; the hex is not
				// padded, so 0x0a becomes "\xa".
				sb.append(Integer.toHexString( bb.get() & 0xff));
			} else if (result.isOverflow()){
				// The full buffer is drained and decoding resumes from the same input position.
				cb.flip();
				sb.append(cb);
				cb.clear();
			} else {
				workToDo = false;
			}
		}

		// Flushing lets a stateful decoder emit any characters it still holds.
		decoder.flush(cb);

		cb.flip();
		sb.append(cb);

		return sb.toString();
	}

	// Generate opcodes
	
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx){

		assert NUM_CHILDREN == getNumChildren();

		CodeType code = getChild(CONTENTS).generate(generator, true, ctx); 
		// The eval source is pushed first; the op carries the EVAL child's token.
		code.add(new Op(this, (byte) 112, getChild(EVAL).getToken()));
		
		// if we are not pushing - discard the result
		if (!push) {
			code.add(new Op(this, (byte) 47));
		}

		return code;
	}

}
