/*
 * Parser.ruleAction makes one node per reduction and feeds its symbols in through addChild. That
 * call also records the node's first token and, when the parser asks, collapses wrapper nodes.
 * Specialised node classes are built from a parsed node through the copy constructor and put in
 * its place with replace. Afterwards the tree is read upward through parent links for line, file
 * and doc comment, and walked downward by generate and requiresDelayedEvaluation. Node ids come
 * from a static counter shared by all nodes.
 */
package com.ibm.p8.engine.parser.model;

import com.ibm.p8.engine.ast.AstTerminal_T_STRING;
import com.ibm.p8.engine.ast.AstVisitor;
import com.ibm.p8.engine.ast.Aststatic_class_constant;
import com.ibm.p8.engine.ast.WritableNode;
import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.parser.core.PHPParsersym;
import com.ibm.p8.engine.parser.core.Parser;
import com.ibm.p8.engine.parser.core.Rule;
import com.ibm.p8.engine.parser.core.Scanner;
import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.engine.parser.custom.Factory;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * The base of every node of the abstract syntax tree. Parser.ruleAction builds one node per
 * reduction and adds one child per right-hand-side symbol through addChild, which also flattens
 * the tree. A terminal node holds its token; a non-terminal node holds its children.
 */
public class Ast {

	/**
	 * Whether the value of a node can be bound by reference: a variable is, a literal is not,
	 * and the result of a call is only known when it runs.
	 */
	public enum Referability {
		IS_REFERABLE, IS_NOT_REFERABLE, UNKNOWN
	}

	/**
	 * Shared by the node classes, which log through it during code generation.
	 */
	protected static Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Interpreter);

	/**
	 * Counts the nodes made since the last setTotalNodes; each node takes the next number as its
	 * id.
	 */
	private static int totalNodes = 0;

	/**
	 * Taken from totalNodes when the node is made; no two nodes made between resets share it.
	 */
	private int id;
	/**
	 * Null until the node is added to another, and always null for the root.
	 */
	private Ast parent;
	private ArrayList<Ast> children = new ArrayList<Ast>();
	/**
	 * Null for a terminal made in addChild, which gets a token instead.
	 */
	private Rule rule;
	/**
	 * The token of a terminal node; null for a non-terminal.
	 */
	private Token token;
	/**
	 * The first token of the node, which gives its line, file and doc comment. For a terminal it
	 * is the node's token.
	 */
	private Token firstToken;

	/**
	 * Constructor of a node with no children.
	 */
	public Ast() {
		// Post-increment: the first node after setTotalNodes(0) gets id 0, the next gets 1.
		id = totalNodes++;
	}

	/**
	 * Constructor of a node that takes the place of ast (a specialised node): it gets the token,
	 * rule, parent and children of ast, and the children get it as their parent.
	 *
	 * @param ast the node parsed by the parser
	 */
	public Ast(Ast ast) {
		// Runs the no-argument constructor, so the replacement takes a new id instead of keeping
		// the id of ast.
		this();
		parent = ast.parent;
		rule = ast.rule;
		token = ast.token;
		firstToken = ast.firstToken;
		// The list of children is copied, not shared, so later addChild or replace calls on either
		// node leave the other's list alone.
		children.addAll(ast.children);
		// The parent's children list is not touched here; it still holds ast until replace(ast,
		// this) is called on it.
		for (Ast child : children) {
			child.parent = this;
		}
	}

	/**
	 * Sets the number the next node takes as its id; the parser resets it to 0 before each parse.
	 */
	public static void setTotalNodes(int total) {
		totalNodes = total;
	}

	/**
	 * Returns the id of this node, unique within one parse.
	 */
	public int getID() {
		return id;
	}

	/**
	 * Records the rule whose reduction made this node.
	 */
	public void setRule(Rule inrule) {
		rule = inrule;
	}

	/**
	 * Adds the node for the next right-hand-side symbol of a rule. A null child stands for a
	 * terminal: a terminal node is made for token. When the parser flattens, a child whose class
	 * is in the parser's flatten set gives its children instead of itself, and a child with
	 * exactly one child that is not in the not-flatten set gives that one child instead.
	 *
	 * @param parser the parser, whose flatten settings apply
	 * @param child the node of the symbol, or null for a terminal
	 * @param intoken the first token of the symbol
	 */
	public void addChild(Parser parser, Ast child, Token intoken) {
		if (firstToken == null) {
			// Set only once, by the first symbol that has a token. A symbol from an empty rule
			// gives null, so the next symbol tries again.
			firstToken = (intoken != null || child == null) ? intoken : child.firstToken;
		}
		if (child == null) {
			// Terminal names such as $eof become AstTerminal_Dollareof.
			String name = PHPParsersym.orderedTerminalSymbols[intoken.getKind()].replace("$", "Dollar");
			child = Factory.createAstTerminal(name);
			child.token = intoken;
			child.firstToken = intoken;
		} else if (parser != null && parser.getFlatten()) {
			// Grandchildren go through the private addChild, so they are not flattened a second
			// time and keep their own subtrees.
			if (parser.getAstNodesToFlatten().contains(child.getClass())) {
				for (Ast grandChild : child.children) {
					addChild(grandChild);
				}
				return;
			}
			// Collapses one level per reduction. Because each inner node was already collapsed
			// when it was reduced, a chain such as expr → term → variable ends up as the variable
			// alone.
			if (child.children.size() == 1 && !parser.getAstNodesToNotFlatten().contains(child.getClass())) {
				child = child.children.get(0);
			}
		}
		// Every branch that keeps the child ends here, so it becomes a child of this node with
		// this node as its parent.
		addChild(child);
	}

	/**
	 * Appends child and makes this its parent.
	 */
	private void addChild(Ast child) {
		children.add(child);
		child.parent = this;
	}

	/**
	 * Returns the child at index, counted from 0.
	 */
	public Ast getChild(int index) {
		return children.get(index);
	}

	/**
	 * Returns the number of children; 0 for a terminal.
	 */
	public int getNumChildren() {
		return children.size();
	}

	/**
	 * Returns the child at index as a node that can be written to. A child that cannot be
	 * written to, such as a call in f() = 1, is a fatal error.
	 */
	public WritableNode getWritableChild(RuntimeInterpreter runtime, int index) {
		Ast child = getChild(index);
		if (!(child instanceof WritableNode)) {
			// The error is raised through the runtime; a writable child goes straight to the cast
			// below.
			runtime.raiseExecError(64, null, "Variables.WriteContext", null);
		}
		return (WritableNode) child;
	}

	/**
	 * Puts newChild in the place of oldChild, at the same index, and makes this its parent.
	 */
	public void replace(Ast oldChild, Ast newChild) {
		// indexOf compares with equals, which Ast does not override, so the node is found by
		// identity. If oldChild is not a child, indexOf gives -1 and set throws
		// IndexOutOfBoundsException; oldChild's parent is left unchanged.
		children.set(children.indexOf(oldChild), newChild);
		newChild.parent = this;
	}

	/**
	 * Returns the parent, or null for the root of the tree.
	 */
	public Ast getParent() {
		return parent;
	}

	/**
	 * Makes inparent the parent of this node; the caller puts the node among its children.
	 */
	public void setParent(Ast inparent) {
		parent = inparent;
	}

	/**
	 * Tells whether this node is the root of the tree the parser built, the node of the whole
	 * script.
	 */
	public boolean isRootNode() {
		// Also true for a node that has been built but not yet added to a parent.
		return parent == null;
	}

	/**
	 * Returns the token of a terminal node, or null for a non-terminal node.
	 */
	public Token getToken() {
		return token;
	}

	/**
	 * Returns the first token of the node, or for a node without tokens (made by an empty rule)
	 * that of the nearest ancestor that has one.
	 */
	private Token getFirstToken() {
		// Climbs one parent per call and stops at the first node that has a token, or at the root.
		if (firstToken != null || parent == null) {
			return firstToken;
		}
		return parent.getFirstToken();
	}

	/**
	 * Returns the line on which the node starts, or 0 when neither it nor an ancestor has tokens.
	 */
	public int getLineNumber() {
		Token t = getFirstToken();
		return (t != null) ? t.getLine() : 0;
	}

	/**
	 * Returns the name of the file the node comes from. Code run by eval() is named after the
	 * file and line of the outermost eval call, as in "a.php(12) : eval()'d code".
	 */
	public String getFileName() {
		Token t = getFirstToken();
		if (t == null) {
			return null;
		}
		Scanner sc = t.getScanner();
		String fileName = sc.fileName;
		while ((sc.fileName == null) && (sc.token != null)) {
			fileName = sc.token.getScanner().fileName + "(" + Integer.toString(sc.token.getLine())
					+ ") : eval()'d code";
			sc = sc.token.getScanner();
		}
		return fileName;
	}

	/**
	 * Returns the doc comment written just before the node (before a class, function, method or
	 * property declaration), or null.
	 */
	public String getDocCommentString() {
		// Reads only this node's own first token, with no fallback to ancestors, so a node from an
		// empty rule returns null.
		return (firstToken != null) ? firstToken.getDocComment() : null;
	}

	/**
	 * Tells whether the value of this node can be bound by reference. A node is not referable
	 * unless its class says otherwise.
	 */
	public Referability isReferableNode() {
		return Referability.IS_NOT_REFERABLE;
	}

	/**
	 * Tells whether this static value (a default or a constant value) names a constant or a class
	 * constant, so it can only be evaluated when it is used.
	 */
	public boolean requiresDelayedEvaluation() {
		// Searches the whole subtree, so a constant nested anywhere inside counts: an array whose
		// key is a named constant must also wait until it is used.
		if (this instanceof AstTerminal_T_STRING || this instanceof Aststatic_class_constant) {
			return true;
		}
		for (Ast child : children) {
			if (child.requiresDelayedEvaluation()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Tells whether this static value is an array, array(...).
	 */
	public boolean isStaticArrayDeclaration() {
		// Compares by identity with the shared Rule object, so only a node made by that reduction
		// matches.
		return rule == Rule.getRule312();
	}

	/**
	 * Lets the visitor visit this node. A node class calls its own visit method; here nothing is
	 * visited.
	 */
	public void accept(AstVisitor visitor) {
	}

	/**
	 * Generates the code of the node: by default the code of its children in order, none of
	 * them leaving a value. A terminal gives no code.
	 *
	 * @param generator the generator context
	 * @param push whether the code must leave the node's value on the stack
	 * @param ctx the context in which the value is used
	 * @return the code
	 */
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		// push is ignored by default; a node class that produces a value overrides this method.
		CodeType code = new CodeType();
		for (Ast child : children) {
			// Each child's code is passed with push false, so running it leaves nothing on the
			// stack.
			code.addFlat(child.generate(generator, false, ctx));
		}
		return code;
	}

	/**
	 * Returns the name of the node class, with the token text for a terminal.
	 */
	public String toString() {
		String name = getClass().getSimpleName();
		// The token appears only for terminals, since non-terminals hold no token.
		return (token != null) ? name + " " + token.toString() : name;
	}
}
