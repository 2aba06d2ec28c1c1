/*
 * Prints an AST as an indented outline. Each pre-visit raises the indent and prints a rule of
 * dashes. Each post-visit lowers it again, so a node's depth shows as the length of its rule.
 */
package com.ibm.p8.engine.ast.utils;

import com.ibm.p8.engine.ast.AstVisitor;
import com.ibm.p8.engine.parser.model.Ast;

import java.io.PrintStream;

public class AsciiArtPrintVisitor extends PrintVisitor implements AstVisitor {
	private static final int MARKER_SPACING = 4;

	public AsciiArtPrintVisitor(PrintStream stream) {
		super(stream);
	}
	
	@Override
	protected void preVisit(Ast ast) {
		this.incIndent();
		this.getPrintStream().print(this.getRenderedIndent());
	}

	@Override
	public void postVisit(Ast ast) {
		this.decIndent();
	}
	
	@Override
	protected StringBuilder getRenderedIndent() {
		StringBuilder padding = new StringBuilder();
		
		// The loop runs indent plus one times, with a plus every fourth column: indent 5 gives
		// "+---+-", then two spaces.
		for (int ind = 0; ind < this.getIndent() + 1; ind++) {
			if ((ind % MARKER_SPACING == 0)) {
				padding.append("+");
			} else {
				padding.append("-");
			}
		}
		
		padding.append("  ");
		return padding;
	}
}
