/*
 * Represents one generated instruction as an opcode byte plus optional operands, and holds the
 * static routines that carry out each opcode against a PHPStack and the RuntimeInterpreter.
 * Generators build an Op through the constructor that matches the operands its opcode needs. Every
 * constructor records the source line and file of the AST node, and which operand slots were set
 * so that toString prints only those. Branch ops get their offsets later through resolveBranch,
 * and getStackEffect reports the net change each opcode makes to the operand stack. The opXXX
 * routines share one stack layout: container on top, key or name under it, assigned value under
 * that, with names given as null operands popped instead.
 */
package com.ibm.p8.engine.parser.gencode;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.IncludeEval;
import com.ibm.p8.engine.core.Indexable;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.Operators;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StackFrame;
import com.ibm.p8.engine.core.TerminateScript;
import com.ibm.p8.engine.core.VarMap;
import com.ibm.p8.engine.core.VarMapConstants;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.engine.parser.model.Ast;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;

/**
 * One instruction of the code that the generators produce from the AST, and the semantics of each
 * instruction, shared by the interpreter (CodeNode) and the bytecode back end (VirtualOpcodes).
 */
public class Op {

	/* ==== instruction data: fields, constructors, accessors, stack effects, toString ==== */

	/** The opcode. */
	public byte operation;

	/** Integer operand: a branch offset relative to the next op, an argument count, a level... */
	public int integer;

	/** Name operand; null when the op takes the name from the stack. */
	public String string;

	/** Flag operand, such as whether the op leaves its result on the stack. */
	public boolean bool;

	/** Constant value operand; for INDEX_ENCAPS, null when the key is on the stack. */
	public PHPValue phpValue;

	/** Object operand: the function of ADDFUNC, the class of ADDCLASS, the token of EVAL. */
	public Object obj;

	/** The function that CALL calls. */
	public Invocable invocable;

	/** Branch offsets of ARG_CONTEXT, relative to the next op, for by-value and prefer-by-reference. */
	public int[] branchTable;

	/** Line of the source that the op was generated from. */
	private final int lineNumber;

	/** File of the source that the op was generated from. */
	private final String fileName;

	/** Whether a tick is counted after this op (see CodeType.setTick). */
	private boolean tick;

	/** Which operands the op was given, for toString. */
	private int operands;

	/**
	 * Bit flags for the operands field. Each is a distinct power of two, so a constructor can
	 * combine them with |: CALL sets INVOCABLE | INTEGER | BOOL = 32 + 1 + 4 = 37. toString then
	 * tests each bit on its own.
	 */
	private static final int INTEGER = 1;
	private static final int STRING = 2;
	private static final int BOOL = 4;
	private static final int VALUE = 8;
	private static final int OBJ = 16;
	private static final int INVOCABLE = 32;
	private static final int TABLE = 64;

	/** Opcode names, indexed by the opcode as an unsigned byte. */
	private static final String[] NAMES = new String[256];

	static {
		// Listed in opcode order, so entry i names opcode i for 0 to 127. The entries after the
		// marker name the negative opcodes, because a byte such as -128 masks to 128 with & 0xff.
		String[] names = {
			"REVERSE", "ISSET_LOCAL", "UNSET_LOCAL", "ISSET_GLOBAL", "UNSET_GLOBAL", "PUSH", "RETURN", "BRANCH",
			"BRANCH_TRUE", "BRANCH_FALSE", "ASSIGN_REF_LOCAL", "ASSIGN_VAL_LOCAL", "CMPLT", "CMPLE", "CMPID", "CMPEQ",
			"CMPNE", "CMPNI", "SWAP", "ADD", "SUB", "REM", "MUL", "DIV",
			"CASTARRY", "CASTBOOL", "CASTDOUB", "CASTINT", "CASTOBJ", "CASTSTR", "BITAND", "BITNOT",
			"BITOR", "BITSLEFT", "BITSRIGHT", "BITXOR", "CONCAT", "PREDEC", "PREINC", "LOGAND",
			"LOGOR", "LOGXOR", "NEG", "POSTDEC", "POSTINC", "CALL", "ECHO", "DROP",
			"DUP", "BREAK", "TRY_ENTER", "UNSET_STATIC_PROPERTY_ERROR", "ISSET_STATIC_PROPERTY", "LOGNOT", "LOAD_STATIC", "ASSIGN_REF_STATIC_PROPERTY",
			"ASSIGN_VAL_STATIC_PROPERTY", "ASSIGN_REF_GLOBAL", "ASSIGN_VAL_GLOBAL", "PLUS", "FE_INIT", "FE_NEXT", "FE_FREE", "ERROR",
			"SILENCE", "ADDFUNC", "ADDCLASS", "CHKCLASS", "INSTANCEOF", "CLASS_NEW", "THROW", "TRY_EXIT",
			"PREPARE_ARG", "FIND_FUNCTION", "INVOKE_FUNCTION", "FIND_METHOD", "INVOKE_METHOD", "ARG_CONTEXT", "PREPARE_ARG_DYN", "INDIRECT",
			"INDIRECT_W", "NEWARRAY", "ASSIGN_REF_INDEX", "ASSIGN_VAL_INDEX", "ASSIGN_REF_ARRAY", "ASSIGN_VAL_ARRAY", "INDEX_R", "INDEX_W",
			"INDEX_RW", "INDEX_U", "INDEX_I", "UNSET_INDEX", "ISSET_INDEX", "STATIC_PROPERTY", "ARRAY_INIT_CHECK", "ASSIGN_REF_PROPERTY",
			"ASSIGN_VAL_PROPERTY", "ISSET_PROPERTY", "UNSET_PROPERTY", "PROPERTY_R", "LOCAL_R", "LOCAL_W", "LOCAL_RW", "LOCAL_I",
			"GLOBAL_R", "GLOBAL_W", "GLOBAL_RW", "GLOBAL_I", "PROPERTY_U", "OBJECT_INIT_CHECK", "CLASS_CONSTANT", "FIND_STATIC_METHOD",
			"EVAL", "INCLUDE", "MAKE_GLOBAL", "INDEX_ENCAPS", "CLASS_CLONE", "INVOKE_STATIC_METHOD", "LIST_INIT", "LIST_NEXT",
			"LIST_FREE", "CONSTANT", "EXIT", "TICKER", "PROPERTY_I", "PROPERTY_RW", "LOCAL_U", "GLOBAL_U",
			// -128 upwards
			"ARRAY_APPEND", "ARRAY_INSERT", "PROPERTY_RW_INCDEC", "PROPERTY_RW_OPASSIGN", "ASSIGN_VAL_PROPERTY2", "RETURN_BY_REF_CHECK", "CATCH_ENTER", "GLOBAL_FE",
			"LOCAL_FE", "INDEX_FE", "PROPERTY_FE", "MULTI_CONCAT", "PREPARE_ARG_DYN_NR", "ASSIGN_VAL_PROP_INDEXED", "INDEX_RW_OPASSIGN"
		};
		// Copied into the 256-slot table so that every masked byte is a valid index. Slots past
		// the listed names stay null, and toString prints those as OP followed by the signed
		// opcode.
		System.arraycopy(names, 0, NAMES, 0, names.length);
	}

	/**
	 * An op without operands.
	 * @param ast the node the op is generated for, which gives its source line
	 * @param operation the opcode
	 */
	public Op(Ast ast, byte operation) {
		// Every other constructor chains here first, so each op carries the source position of its
		// AST node. The operands field stays 0 here, so an op built only by this constructor
		// prints as its bare name.
		this.operation = operation;
		this.lineNumber = ast.getLineNumber();
		this.fileName = ast.getFileName();
	}

	/**
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param integer branch offset (relative to the next op), count or kind
	 */
	public Op(Ast ast, byte operation, int integer) {
		this(ast, operation);
		this.integer = integer;
		this.operands = INTEGER;
	}

	/**
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param string the name operand, or null to take the name from the stack
	 */
	public Op(Ast ast, byte operation, String string) {
		// Java picks among the three-argument overloads by static type, so a caller passing a null
		// literal as the operand has to cast it to String, PHPValue, Invocable, PHPClass or Token
		// to select the constructor.
		this(ast, operation);
		this.string = string;
		this.operands = STRING;
	}

	/**
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param bool the flag operand
	 */
	public Op(Ast ast, byte operation, boolean bool) {
		this(ast, operation);
		this.bool = bool;
		this.operands = BOOL;
	}

	/**
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param phpValue the constant value operand
	 */
	public Op(Ast ast, byte operation, PHPValue phpValue) {
		this(ast, operation);
		this.phpValue = phpValue;
		this.operands = VALUE;
	}

	/**
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param string the name operand, or null to take the name from the stack
	 * @param bool the flag operand
	 */
	public Op(Ast ast, byte operation, String string, boolean bool) {
		this(ast, operation);
		this.string = string;
		this.bool = bool;
		this.operands = STRING | BOOL;
	}

	/**
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param integer the integer operand (for ERROR, the error type)
	 * @param string the name operand (for ERROR, the message key)
	 */
	public Op(Ast ast, byte operation, int integer, String string) {
		this(ast, operation);
		this.integer = integer;
		this.string = string;
		this.operands = INTEGER | STRING;
	}

	/**
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param integer the integer operand, such as an argument count
	 * @param bool the flag operand
	 */
	public Op(Ast ast, byte operation, int integer, boolean bool) {
		this(ast, operation);
		this.integer = integer;
		this.bool = bool;
		this.operands = INTEGER | BOOL;
	}

	/**
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param phpValue the constant value operand, or null to take it from the stack
	 * @param bool the flag operand
	 */
	public Op(Ast ast, byte operation, PHPValue phpValue, boolean bool) {
		this(ast, operation);
		this.phpValue = phpValue;
		this.bool = bool;
		this.operands = VALUE | BOOL;
	}

	/**
	 * ADDFUNC: declares a function.
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param function the function, kept in obj (and invocable)
	 */
	public Op(Ast ast, byte operation, Invocable function) {
		// The function is kept in both obj and invocable, yet only OBJ is flagged, so toString
		// prints its name once, through the obj branch.
		this(ast, operation);
		this.obj = function;
		this.invocable = function;
		this.operands = OBJ;
	}

	/**
	 * ADDCLASS: declares a class.
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param phpClass the class, kept in obj
	 */
	public Op(Ast ast, byte operation, PHPClass phpClass) {
		this(ast, operation);
		this.obj = phpClass;
		this.operands = OBJ;
	}

	/**
	 * EVAL.
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param token the token of the eval keyword, kept in obj
	 */
	public Op(Ast ast, byte operation, Token token) {
		this(ast, operation);
		this.obj = token;
		this.operands = OBJ;
	}

	/**
	 * CALL: calls a function known when the code is generated.
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param invocable the function called
	 * @param argc the number of arguments on the stack
	 * @param isReturnValueRedundant whether the caller drops the result
	 */
	public Op(Ast ast, byte operation, Invocable invocable, int argc, boolean isReturnValueRedundant) {
		this(ast, operation);
		this.invocable = invocable;
		this.integer = argc;
		this.bool = isReturnValueRedundant;
		this.operands = INVOCABLE | INTEGER | BOOL;
	}

	/**
	 * ARG_CONTEXT: branches on the pass semantics of a parameter of the function being called.
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param paramPosition the position of the parameter, kept in integer
	 * @param byValueBranch the branch offset taken for a by-value parameter
	 * @param preferByRefBranch the branch offset taken for a prefer-by-reference parameter
	 */
	public Op(Ast ast, byte operation, int paramPosition, int byValueBranch, int preferByRefBranch) {
		this(ast, operation);
		this.integer = paramPosition;
		// Index 0 of branchTable holds the by-value offset and index 1 the prefer-by-reference
		// offset. Here integer holds the parameter position, not a branch offset.
		this.branchTable = new int[] { byValueBranch, preferByRefBranch };
		this.operands = INTEGER | TABLE;
	}

	/**
	 * CATCH_ENTER.
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param integer the branch offset to the next catch when the exception does not match
	 * @param className the class the catch clause catches
	 * @param first whether this is the first catch clause of the try
	 */
	public Op(Ast ast, byte operation, int integer, String className, boolean first) {
		this(ast, operation);
		this.integer = integer;
		this.string = className;
		this.bool = first;
		this.operands = INTEGER | STRING | BOOL;
	}

	/**
	 * PROPERTY_RW_INCDEC.
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param warnOnInstantiation kept in bool
	 * @param leaveResult whether the old value is also left as the result, kept in integer as 1 or 0
	 */
	public Op(Ast ast, byte operation, boolean warnOnInstantiation, boolean leaveResult) {
		this(ast, operation);
		this.bool = warnOnInstantiation;
		// Stored as 1 or 0 so that getStackEffect can add it directly: the op nets 1 + integer,
		// which is 2 when the old value is also left.
		this.integer = leaveResult ? 1 : 0;
		this.operands = BOOL | INTEGER;
	}

	/**
	 * FE_INIT.
	 * @param ast the node the op is generated for
	 * @param operation the opcode
	 * @param withKey whether the loop binds the key too, kept in bool
	 * @param byRef whether the value is bound by reference, recorded as a non-null obj
	 * @param integer the branch offset past the loop, taken when there is nothing to iterate
	 */
	public Op(Ast ast, byte operation, boolean withKey, boolean byRef, int integer) {
		this(ast, operation);
		this.bool = withKey;
		// byRef is recorded only by whether obj is null; Boolean.TRUE serves as the marker, and
		// toString prints it as true.
		this.obj = byRef ? Boolean.TRUE : null;
		this.integer = integer;
		this.operands = BOOL | OBJ | INTEGER;
	}

	/**
	 * @return the opcode
	 */
	public byte getOperation() {
		return operation;
	}

	/**
	 * @return the flag operand
	 */
	public boolean getBool() {
		return bool;
	}

	/**
	 * @return the line of the source the op was generated from
	 */
	public int getLineNumber() {
		return lineNumber;
	}

	/**
	 * @return the file of the source the op was generated from
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Sets the target of a branch op once it is known.
	 * @param offset the target, relative to the op after this one
	 */
	public void resolveBranch(int offset) {
		// Overwrites integer, which holds the offset for branch ops. The offset counts from the op
		// after this one, so 0 falls through to the next op and -1 jumps back to this op.
		this.integer = offset;
	}

	/**
	 * @return whether a tick is counted after this op
	 */
	public boolean isTick() {
		return tick;
	}

	/**
	 * Package-private and one-way: once set, the tick flag stays on for the life of the op.
	 */
	void setTick() {
		this.tick = true;
	}

	/**
	 * The net number of values the op leaves on the operand stack when it runs (negative when it
	 * takes more than it pushes). Values that an op keeps elsewhere, such as the iterators of
	 * FE_INIT and LIST_INIT and the function of FIND_FUNCTION, do not count. Branches count as
	 * falling through.
	 * @return the stack effect
	 */
	int getStackEffect() {
		// For ops whose bool flag means a result is kept, result is the one value they push back.
		// Other ops compute it too, but only the cases that use it read it.
		int result = bool ? 1 : 0;
		// Cases follow the opcode table. For example, ASSIGN_VAL_LOCAL with the name on the stack
		// and its result kept nets (-2) + 1 = -1, and a call whose integer is 3 nets 1 - 3 = -2.
		switch (operation) {
		case 0: // REVERSE
		case 18: // SWAP
		case 7: // BRANCH
		case 24: case 25: case 26: case 27: case 28: case 29: // casts
		case 31: // BITNOT
		case 42: // NEG
		case 53: // LOGNOT
		case 59: // PLUS
		case 50: // TRY_ENTER
		case 71: // TRY_EXIT
		case 61: // FE_NEXT
		case 62: // FE_FREE
		case 63: // ERROR
		case 64: // SILENCE
		case 65: // ADDFUNC
		case 66: // ADDCLASS
		case 67: // CHKCLASS
		case 69: // CLASS_NEW: class name -> object
		case 72: // PREPARE_ARG
		case 77: // ARG_CONTEXT
		case 78: // PREPARE_ARG_DYN
		case -116: // PREPARE_ARG_DYN_NR
		case 79: // INDIRECT: name -> value
		case 80: // INDIRECT_W
		case 93: // STATIC_PROPERTY: name -> value
		case 94: // ARRAY_INIT_CHECK
		case 109: // OBJECT_INIT_CHECK
		case 110: // CLASS_CONSTANT: constant name -> value
		case 112: // EVAL: code -> result
		case 113: // INCLUDE: file name -> result
		case 116: // CLASS_CLONE
		case 118: // LIST_INIT: list value -> first element
		case -123: // RETURN_BY_REF_CHECK
		case 52: // ISSET_STATIC_PROPERTY: name -> result
		case 54: // LOAD_STATIC
			// These pop as many values as they push, or touch only state outside the operand
			// stack, such as frames, error handling or declarations.
			return 0;
		case 5: // PUSH
		case 48: // DUP
		case 81: // NEWARRAY
		case 100: case 101: case 102: case 103: case 126: case -120: // LOCAL_*
		case 104: case 105: case 106: case 107: case 127: case -121: // GLOBAL_*
		case 119: // LIST_NEXT
		case 121: // CONSTANT
		case -125: // PROPERTY_RW_OPASSIGN: value, name, object -> object, name, current, value
			return 1;
		case 6: // RETURN
		case 8: // BRANCH_TRUE
		case 9: // BRANCH_FALSE
		case 12: case 13: case 14: case 15: case 16: case 17: // comparisons
		case 19: case 20: case 21: case 22: case 23: // arithmetic
		case 30: case 32: case 33: case 34: case 35: case 36: // bitwise, concatenation
		case 39: case 40: case 41: // logical
		case 47: // DROP
		case 49: // BREAK: levels
		case 51: // UNSET_STATIC_PROPERTY_ERROR: name
		case 70: // THROW
		case 86: case 89: case 90: case -119: // INDEX_R, _U, _I, _FE: key, array -> element
		case 92: // ISSET_INDEX: key, array -> result
		case 97: // ISSET_PROPERTY: name, object -> result
		case 108: case 124: case 125: // PROPERTY_U, _I, _RW: name, object -> property
		case 111: // FIND_STATIC_METHOD: method name
		case -128: // ARRAY_APPEND: value
			// Each of these pops one value more than it pushes; for example, CMPLT pops two
			// operands and pushes one result.
			return -1;
		case 75: // FIND_METHOD: method name, object
		case 91: // UNSET_INDEX: key, array
		case 98: // UNSET_PROPERTY: name, object
		case -127: // ARRAY_INSERT: key, value
			return -2;
		case 1: case 3: // ISSET_LOCAL, ISSET_GLOBAL: (name) -> result
			// ISSET_LOCAL and ISSET_GLOBAL push one result. A given name nets +1, and a stacked
			// name that is popped nets 0.
			return string == null ? 0 : 1;
		case 2: case 4: // UNSET_LOCAL, UNSET_GLOBAL: (name)
		case 68: // INSTANCEOF: value, (class name) -> result
		case 73: // FIND_FUNCTION: (name)
		case 99: case -118: // PROPERTY_R, _FE: (name), object -> property
		case 114: // MAKE_GLOBAL: (name)
			// These consume only a stacked name: 0 when the name is an operand, -1 when it must be
			// popped.
			return string == null ? -1 : 0;
		case 115: // INDEX_ENCAPS: array, (key) -> element
			return phpValue == null ? -1 : 0;
		case 10: case 11: case 57: case 58: // ASSIGN_*_LOCAL, ASSIGN_*_GLOBAL: value, (name) -> (value)
			// The value is popped, the name is popped when not given, and the value is pushed back
			// when bool is set. With a given name and no result this nets -1 + 0 = -1.
			return (string == null ? -2 : -1) + result;
		case 55: case 56: // ASSIGN_*_STATIC_PROPERTY: value, name -> (value)
		case 84: case 85: // ASSIGN_*_ARRAY: value, array -> (value)
			return -2 + result;
		case 82: case 83: // ASSIGN_*_INDEX: value, key, array -> (value)
		case 95: case 96: // ASSIGN_*_PROPERTY: value, name, object -> (value)
		case -124: // ASSIGN_VAL_PROPERTY2: object, name, value -> (value)
		case -115: // ASSIGN_VAL_PROP_INDEXED: key, array, value -> (value)
			return -3 + result;
		case 37: case 38: case 43: case 44: // PREDEC, PREINC, POSTDEC, POSTINC: variable -> (value)
			return result - 1;
		case 122: // EXIT: (status)
		case 123: // TICKER: (tick count) when starting
			return -result;
		case 87: case 88: // INDEX_W, INDEX_RW: (key), array -> element
			// For INDEX_W and INDEX_RW, bool means the key is on the stack. Container and key then
			// become one element (-1); without a stacked key, the container alone becomes the
			// element (0).
			return bool ? -1 : 0;
		case -114: // INDEX_RW_OPASSIGN: value, (key), array -> key, array, value, current
			// INDEX_RW_OPASSIGN pushes four values. It pops three with the key on the stack (net
			// 1) and two without it (net 2).
			return bool ? 1 : 2;
		case 60: // FE_INIT: iterable -> value, (key)
		case -122: // CATCH_ENTER: the first clause pushes the exception
		case 120: // LIST_FREE: pushes the list value back when it is the result
			return result;
		case -126: // PROPERTY_RW_INCDEC: name, object -> (old value), object, name, current
			// Pops name and object, then pushes name, object and the current value, plus the old
			// value when integer is 1: 3 - 2 = 1 or 4 - 2 = 2.
			return 1 + integer;
		case 45: case 74: case 76: case 117: // calls: arguments -> result
		case -117: // MULTI_CONCAT: operands -> string
			// integer is the argument or operand count: all of them are popped and one result is
			// pushed, so MULTI_CONCAT of 4 operands nets -3.
			return 1 - integer;
		case 46: // ECHO: operands
			return -integer;
		default:
			// Any opcode not listed fails here instead of giving a wrong stack effect.
			throw new IllegalStateException("unknown opcode " + operation);
		}
	}

	/**
	 * @return the opcode name followed by the operands the op was given
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Masking with 0xff turns negative opcodes into indexes from 128 up; -114 becomes 142,
		// which names INDEX_RW_OPASSIGN.
		String name = NAMES[operation & 0xff];
		sb.append(name != null ? name : "OP" + operation);
		// Operands print in a fixed order (invocable, integer, string, bool, value, obj, table),
		// whatever the constructor's argument order. A CALL therefore prints its function name,
		// its argument count and its flag.
		if ((operands & INVOCABLE) != 0) {
			sb.append(' ').append(invocable == null ? null : invocable.getFunctionName());
		}
		if ((operands & INTEGER) != 0) {
			sb.append(' ').append(integer);
		}
		if ((operands & STRING) != 0) {
			// A null name prints as (stack), since the op then takes it from the stack; a given
			// name is quoted.
			sb.append(' ').append(string == null ? "(stack)" : "\"" + string + "\"");
		}
		if ((operands & BOOL) != 0) {
			sb.append(' ').append(bool);
		}
		if ((operands & VALUE) != 0) {
			sb.append(' ').append(phpValue == null ? "(stack)" : phpValue.toString().trim());
		}
		if ((operands & OBJ) != 0) {
			// Functions and classes print by name. Other objects, such as a Token or the FE_INIT
			// marker, print through their own toString.
			if (obj instanceof Invocable) {
				sb.append(' ').append(((Invocable) obj).getFunctionName());
			} else if (obj instanceof PHPClass) {
				sb.append(' ').append(((PHPClass) obj).getName());
			} else {
				sb.append(' ').append(obj);
			}
		}
		if ((operands & TABLE) != 0) {
			sb.append(' ').append(Arrays.toString(branchTable));
		}
		return sb.toString();
	}

	/* ==== semantics: the static opXXX methods, shared by CodeNode and VirtualOpcodes ==== */

	/*
	 * Stack layout shared by the ops below (the generators push keys first, then the value, then
	 * the container): an indexable or object is on top, its key or property name under it, and an
	 * assigned value under the key. Names carried as a null operand are popped from the stack.
	 */

	/**
	 * Reverses the order of the top <code>num</code> values of the stack.
	 */
	public static void opREVERSE(int num, PHPStack stack) {
		stack.reverse(num);
	}

	/**
	 * Reads a variable: an unknown variable raises the undefined variable notice and reads as null.
	 */
	private static PHPValue readVariable(RuntimeInterpreter runtime,
			VarMap variables, String variableName) {
		// getUnchecked gives null for a missing variable. The null created here is a fresh value
		// and is not stored, so reading never defines the variable.
		PHPValue value = variables.getUnchecked(variableName);
		if (value == null) {
			undefinedVariable(runtime, variableName);
			value = PHPValue.createNull();
		}
		return value;
	}

	/**
	 * Fetches a variable to be read and then written: an unknown variable raises the undefined
	 * variable notice and is created as null.
	 */
	private static PHPValue readWritableVariable(RuntimeInterpreter runtime,
			VarMap variables, String variableName) {
		// Unlike readVariable, a missing variable is created through getWritable after the notice,
		// so the write that follows lands in a stored variable.
		PHPValue value = variables.getWritableUnchecked(variableName);
		if (value == null) {
			undefinedVariable(runtime, variableName);
			value = variables.getWritable(variableName);
		}
		return value;
	}

	/**
	 * Fetches a variable to be iterated by foreach: it is separated from other holders so that a
	 * by-reference loop changes this variable only; an unknown variable raises the notice and
	 * gives null.
	 */
	private static PHPValue foreachVariable(RuntimeInterpreter runtime,
			VarMap variables, String variableName) {
		// Raises the same notice as readVariable, but an existing variable comes from
		// getWritableUnchecked. A missing one yields an unstored null, so looping over an
		// undefined variable does not create it.
		PHPValue value = variables.getWritableUnchecked(variableName);
		if (value == null) {
			undefinedVariable(runtime, variableName);
			value = PHPValue.createNull();
		}
		return value;
	}

	private static void undefinedVariable(RuntimeInterpreter runtime, String variableName) {
		Object[] inserts = { variableName };
		// The variable name is the one insert for the message key; the null second argument is
		// passed to raiseExecError as is.
		runtime.raiseExecError(8, null, "Variables.UndefinedVariable", inserts);
	}

	/**
	 * The isset() result for a value, or the empty() result when ensureTrue is set: a missing or
	 * null value is not set, and empty() also counts a false value as empty.
	 */
	private static boolean isSetValue(PHPValue value, boolean ensureTrue) {
		// A missing (null) value and a PHP null both count as not set; the truth value is
		// consulted only for empty().
		boolean result = value != null && value.getType() != PHPValue.Types.PHPTYPE_NULL;
		if (result && ensureTrue) {
			result = value.getBoolean();
		}
		// XOR turns the same test into both answers. For isset(), ensureTrue is false and result
		// passes unchanged. For empty() of a false value, result is set (true), then not truthy
		// (false), and false ^ true makes empty() true.
		return result ^ ensureTrue;
	}

	/**
	 * Pops a variable, property or method name.
	 */
	private static String popName(PHPStack stack) {
		// Names on the stack are PHP values; the pop removes the value and only its Java string is
		// kept.
		return stack.pop().getJavaString();
	}

	/**
	 * Pushes the value of a local variable for reading.
	 */
	public static void opLOCAL_R(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		stack.push(readVariable(runtime, runtime.getLocals(), variableName));
	}

	/**
	 * Pushes a local variable prepared for an unset of one of its elements; nothing is created.
	 */
	public static void opLOCAL_U(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		// No notice and nothing is created: a missing variable yields a fresh null, so an unset
		// inside it finds nothing to remove.
		PHPValue value = runtime.getLocals().getWritableUnchecked(variableName);
		stack.push(value == null ? PHPValue.createNull() : value);
	}

	/**
	 * Pushes a local variable for writing, creating it if needed.
	 */
	public static void opLOCAL_W(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		// getWritable creates the variable when missing, with no notice, since the write defines
		// it.
		stack.push(runtime.getLocals().getWritable(variableName));
	}

	/**
	 * Pushes a local variable to be read and written (compound assignment, increment).
	 */
	public static void opLOCAL_RW(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		stack.push(readWritableVariable(runtime, runtime.getLocals(), variableName));
	}

	/**
	 * Pushes a local variable for an isset() of one of its elements, without a notice.
	 */
	public static void opLOCAL_I(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		// Uses getUnchecked, so an isset() of an element stays silent on an undefined variable.
		PHPValue value = runtime.getLocals().getUnchecked(variableName);
		stack.push(value == null ? PHPValue.createNull() : value);
	}

	/**
	 * Pushes a local variable to be iterated by foreach.
	 */
	public static void opLOCAL_FE(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		// The value from foreachVariable is pushed; when the variable exists, it is the stored
		// value from getWritableUnchecked.
		stack.push(foreachVariable(runtime, runtime.getLocals(), variableName));
	}

	/**
	 * Pops a variable name and pushes the value of that local variable ($$name).
	 */
	public static void opINDIRECT(RuntimeInterpreter runtime, PHPStack stack) {
		// The name was computed by earlier ops; the lookup always goes to the local map, whatever
		// the name.
		String variableName = popName(stack);
		stack.push(readVariable(runtime, runtime.getLocals(), variableName));
	}

	/**
	 * Pops a variable name and pushes that local variable for writing.
	 */
	public static void opINDIRECT_W(RuntimeInterpreter runtime, PHPStack stack) {
		String variableName = popName(stack);
		// Like LOCAL_W, this creates the named local when it is missing, with no notice.
		stack.push(runtime.getLocals().getWritable(variableName));
	}

	/**
	 * Pushes isset() (or empty() when ensureTrue is set) of a local variable; a null name is
	 * popped.
	 */
	public static void opISSET_LOCAL(RuntimeInterpreter runtime, String variableName,
			boolean ensureTrue, PHPStack stack) {
		// A null operand means the generated code computed the name, as in $$n, so it is popped
		// before the lookup.
		if (variableName == null) {
			variableName = popName(stack);
		}
		// getUnchecked raises no notice, so isset() and empty() stay silent on undefined
		// variables.
		PHPValue value = runtime.getLocals().getUnchecked(variableName);
		stack.push(PHPValue.createBool(isSetValue(value, ensureTrue)));
	}

	/**
	 * Unsets a local variable; a null name is popped.
	 */
	public static void opUNSET_LOCAL(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		if (variableName == null) {
			variableName = popName(stack);
		}
		// The name is popped before unset when it was not given, mirroring the isset path.
		runtime.getLocals().unset(variableName);
	}

	/**
	 * Pushes the value of a superglobal for reading.
	 */
	public static void opGLOBAL_R(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		// Superglobals go through the same helpers as locals, only on the map from
		// getSuperGlobals.
		stack.push(readVariable(runtime, runtime.getSuperGlobals(), variableName));
	}

	/**
	 * Pushes a superglobal prepared for an unset of one of its elements.
	 */
	public static void opGLOBAL_U(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		PHPValue value = runtime.getSuperGlobals().getWritableUnchecked(variableName);
		stack.push(value == null ? PHPValue.createNull() : value);
	}

	/**
	 * Pushes a superglobal for writing, creating it if needed.
	 */
	public static void opGLOBAL_W(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		stack.push(runtime.getSuperGlobals().getWritable(variableName));
	}

	/**
	 * Pushes a superglobal to be read and written.
	 */
	public static void opGLOBAL_RW(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		stack.push(readWritableVariable(runtime, runtime.getSuperGlobals(), variableName));
	}

	/**
	 * Pushes a superglobal for an isset() of one of its elements.
	 */
	public static void opGLOBAL_I(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		PHPValue value = runtime.getSuperGlobals().getUnchecked(variableName);
		stack.push(value == null ? PHPValue.createNull() : value);
	}

	/**
	 * Pushes a superglobal to be iterated by foreach.
	 */
	public static void opGLOBAL_FE(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		stack.push(foreachVariable(runtime, runtime.getSuperGlobals(), variableName));
	}

	/**
	 * Pushes isset() (or empty()) of a superglobal.
	 */
	public static void opISSET_GLOBAL(RuntimeInterpreter runtime, String variableName,
			boolean ensureTrue, PHPStack stack) {
		// Unlike ISSET_LOCAL, the name is always taken from the operand and nothing is popped.
		PHPValue value = runtime.getSuperGlobals().getUnchecked(variableName);
		stack.push(PHPValue.createBool(isSetValue(value, ensureTrue)));
	}

	/**
	 * Unsets a superglobal.
	 */
	public static void opUNSET_GLOBAL(RuntimeInterpreter runtime, String variableName) {
		runtime.getSuperGlobals().unset(variableName);
	}

	/**
	 * Pushes a constant operand. A copy is pushed, so that a variable assigned from it can never
	 * change the operand held by the code.
	 */
	public static void opPUSH(PHPValue value, PHPStack stack) {
		stack.push(value.clone());
	}

	/**
	 * Pops the name (when not given) and then the value, and binds the local variable to the value
	 * by reference; the value is pushed back when the result is needed.
	 */
	public static void opASSIGN_REF_LOCAL(RuntimeInterpreter runtime, String variableName,
			boolean needsResult, PHPStack stack) {
		// The name is popped before the value because it was pushed last, above the value.
		if (variableName == null) {
			variableName = popName(stack);
		}
		PHPValue value = stack.pop();
		// assignRef binds the variable to this very value object, so the result pushed back is
		// that shared value, not a copy.
		runtime.getLocals().assignRef(variableName, value);
		if (needsResult) {
			stack.push(value);
		}
	}

	/**
	 * Pops the name (when not given) and then the value, and assigns the value to the local
	 * variable; the value is pushed back when the result is needed.
	 */
	public static void opASSIGN_VAL_LOCAL(RuntimeInterpreter runtime, String variableName,
			boolean needsResult, PHPStack stack) {
		if (variableName == null) {
			variableName = popName(stack);
		}
		PHPValue value = stack.pop();
		runtime.getLocals().assignValue(variableName, value);
		if (needsResult) {
			// The result goes through cloneIfRef, whereas ASSIGN_REF_LOCAL pushes the bound value
			// itself.
			stack.push(value.cloneIfRef());
		}
	}

	/**
	 * Pops a value and binds the superglobal to it by reference.
	 */
	public static void opASSIGN_REF_GLOBAL(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		// Only the value is popped: the name is always an operand and no result is pushed.
		runtime.getSuperGlobals().assignRef(variableName, stack.pop());
	}

	/**
	 * Pops a value and assigns it to the superglobal; the value is pushed back when the result is
	 * needed.
	 */
	public static void opASSIGN_VAL_GLOBAL(RuntimeInterpreter runtime, String variableName,
			boolean needsResult, PHPStack stack) {
		PHPValue value = stack.pop();
		runtime.getSuperGlobals().assignValue(variableName, value);
		if (needsResult) {
			stack.push(value.cloneIfRef());
		}
	}

	/**
	 * Swaps the two top values of the stack.
	 */
	public static void opSWAP(PHPStack stack) {
		stack.swap();
	}

	/**
	 * Left operand below, right operand on top: pushes left &lt; right.
	 */
	public static void opCMPLT(RuntimeInterpreter runtime, PHPStack stack) {
		// The right operand is on top because it was evaluated last, so it is popped first.
		// Popping in the other order would turn left < right into right < left. The other
		// comparisons keep the same order.
		PHPValue right = stack.pop();
		PHPValue left = stack.pop();
		stack.push(Operators.compareLessThan(runtime, left, right));
	}

	/**
	 * Pushes left &lt;= right.
	 */
	public static void opCMPLE(RuntimeInterpreter runtime, PHPStack stack) {
		PHPValue right = stack.pop();
		PHPValue left = stack.pop();
		// This calls compareLessThanOrEqual directly rather than negating a swapped less-than.
		stack.push(Operators.compareLessThanOrEqual(runtime, left, right));
	}

	/**
	 * Pushes left === right.
	 */
	public static void opCMPID(RuntimeInterpreter runtime, PHPStack stack) {
		PHPValue right = stack.pop();
		PHPValue left = stack.pop();
		// Identity goes through compareIdentical, so no type juggling is done here.
		stack.push(Operators.compareIdentical(runtime, left, right));
	}

	/**
	 * Pushes left == right.
	 */
	public static void opCMPEQ(RuntimeInterpreter runtime, PHPStack stack) {
		PHPValue right = stack.pop();
		PHPValue left = stack.pop();
		stack.push(Operators.compareEqual(runtime, left, right));
	}

	/**
	 * Pushes left != right.
	 */
	public static void opCMPNE(RuntimeInterpreter runtime, PHPStack stack) {
		PHPValue right = stack.pop();
		PHPValue left = stack.pop();
		stack.push(Operators.compareNotEqual(runtime, left, right));
	}

	/**
	 * Pushes left !== right.
	 */
	public static void opCMPNI(RuntimeInterpreter runtime, PHPStack stack) {
		PHPValue right = stack.pop();
		PHPValue left = stack.pop();
		stack.push(Operators.compareNotIdentical(runtime, left, right));
	}

	/*
	 * Binary arithmetic, bitwise and concatenation ops. Without ordering (an expression) the left
	 * operand is below the right one and the result is pushed. With ordering (a compound assignment
	 * such as $a .= $b) the left operand is on top: it is the writable target fetched after the
	 * right-hand side, so the result is stored into it in place and the target is pushed.
	 */

	private static PHPValue[] popOperands(boolean ordering, PHPStack stack) {
		// With ordering, the left operand (the target) was pushed last, so it comes off first. For
		// $a .= $b, the stack holds $b below $a. Either way the array returns left at index 0 and
		// right at index 1.
		PHPValue left;
		PHPValue right;
		if (ordering) {
			left = stack.pop();
			right = stack.pop();
		} else {
			right = stack.pop();
			left = stack.pop();
		}
		return new PHPValue[] { left, right };
	}

	private static void pushResult(boolean ordering, PHPValue left,
			PHPValue result, PHPStack stack) {
		if (ordering) {
			// copyContentToReference writes the result into the target value itself, so the
			// variable the target came from sees the change. The same target is then pushed as the
			// expression's value.
			left.copyContentToReference(result);
			stack.push(left);
		} else {
			stack.push(result);
		}
	}

	/**
	 * Addition, see the ordering rule above.
	 */
	public static void opADD(RuntimeInterpreter runtime, boolean ordering, PHPStack stack) {
		PHPValue[] operands = popOperands(ordering, stack);
		// operands[0] is always left, so each binary op computes left op right; only where the
		// result goes depends on ordering.
		pushResult(ordering, operands[0], Operators.add(runtime, operands[0], operands[1]), stack);
	}

	/**
	 * Subtraction.
	 */
	public static void opSUB(RuntimeInterpreter runtime, boolean ordering, PHPStack stack) {
		PHPValue[] operands = popOperands(ordering, stack);
		pushResult(ordering, operands[0], Operators.subtract(runtime, operands[0], operands[1]), stack);
	}

	/**
	 * Remainder.
	 */
	public static void opREM(RuntimeInterpreter runtime, boolean ordering, PHPStack stack) {
		PHPValue[] operands = popOperands(ordering, stack);
		pushResult(ordering, operands[0], Operators.remainder(runtime, operands[0], operands[1]), stack);
	}

	/**
	 * Multiplication.
	 */
	public static void opMUL(RuntimeInterpreter runtime, boolean ordering, PHPStack stack) {
		PHPValue[] operands = popOperands(ordering, stack);
		pushResult(ordering, operands[0], Operators.multiply(runtime, operands[0], operands[1]), stack);
	}

	/**
	 * Division.
	 */
	public static void opDIV(RuntimeInterpreter runtime, boolean ordering, PHPStack stack) {
		PHPValue[] operands = popOperands(ordering, stack);
		// Division follows the same layout; what happens on a zero divisor is up to
		// Operators.divide.
		pushResult(ordering, operands[0], Operators.divide(runtime, operands[0], operands[1]), stack);
	}

	/**
	 * Bitwise and.
	 */
	public static void opBITAND(RuntimeInterpreter runtime, boolean ordering, PHPStack stack) {
		PHPValue[] operands = popOperands(ordering, stack);
		pushResult(ordering, operands[0], Operators.bitwiseAnd(runtime, operands[0], operands[1]), stack);
	}

	/**
	 * Bitwise or.
	 */
	public static void opBITOR(RuntimeInterpreter runtime, boolean ordering, PHPStack stack) {
		PHPValue[] operands = popOperands(ordering, stack);
		pushResult(ordering, operands[0], Operators.bitwiseOr(runtime, operands[0], operands[1]), stack);
	}

	/**
	 * Shift left.
	 */
	public static void opBITSLEFT(RuntimeInterpreter runtime, boolean ordering, PHPStack stack) {
		PHPValue[] operands = popOperands(ordering, stack);
		pushResult(ordering, operands[0], Operators.bitwiseShiftLeft(runtime, operands[0], operands[1]), stack);
	}

	/**
	 * Shift right.
	 */
	public static void opBITSRIGHT(RuntimeInterpreter runtime, boolean ordering, PHPStack stack) {
		PHPValue[] operands = popOperands(ordering, stack);
		pushResult(ordering, operands[0], Operators.bitwiseShiftRight(runtime, operands[0], operands[1]), stack);
	}

	/**
	 * Bitwise exclusive or.
	 */
	public static void opBITXOR(RuntimeInterpreter runtime, boolean ordering, PHPStack stack) {
		PHPValue[] operands = popOperands(ordering, stack);
		pushResult(ordering, operands[0], Operators.bitwiseXOr(runtime, operands[0], operands[1]), stack);
	}

	/**
	 * String concatenation.
	 */
	public static void opCONCAT(RuntimeInterpreter runtime, boolean ordering, PHPStack stack) {
		PHPValue[] operands = popOperands(ordering, stack);
		pushResult(ordering, operands[0], Operators.concatenate(runtime, operands[0], operands[1]), stack);
	}

	/**
	 * Pops n values and pushes their concatenation, the deepest value first.
	 */
	public static void opMULTI_CONCAT(RuntimeInterpreter runtime, int nOperands,
			PHPStack stack) {
		// Filled from the last slot down, so operands[0] is the deepest value. With a, b and c
		// pushed in order (c on top), the array is [a, b, c] and the text reads abc. An nOperands
		// of 0 pops nothing.
		PHPValue[] operands = new PHPValue[nOperands];
		for (int i = nOperands - 1; i >= 0; i--) {
			operands[i] = stack.pop();
		}
		stack.push(Operators.multi_concat(runtime, operands));
	}

	/**
	 * Replaces the top of the stack by its (array) cast.
	 */
	public static void opCASTARRY(RuntimeInterpreter runtime, PHPStack stack) {
		// Each cast pops its operand and pushes the value Operators returns in its place, leaving
		// the stack depth unchanged.
		stack.push(Operators.arrayCast(runtime, stack.pop()));
	}

	/**
	 * Replaces the top of the stack by its (bool) cast.
	 */
	public static void opCASTBOOL(RuntimeInterpreter runtime, PHPStack stack) {
		stack.push(Operators.boolCast(runtime, stack.pop()));
	}

	/**
	 * Replaces the top of the stack by its (double) cast.
	 */
	public static void opCASTDOUB(RuntimeInterpreter runtime, PHPStack stack) {
		stack.push(Operators.doubleCast(runtime, stack.pop()));
	}

	/**
	 * Replaces the top of the stack by its (int) cast.
	 */
	public static void opCASTINT(RuntimeInterpreter runtime, PHPStack stack) {
		stack.push(Operators.intCast(runtime, stack.pop()));
	}

	/**
	 * Replaces the top of the stack by its (object) cast.
	 */
	public static void opCASTOBJ(RuntimeInterpreter runtime, PHPStack stack) {
		stack.push(Operators.objectCast(runtime, stack.pop()));
	}

	/**
	 * Replaces the top of the stack by its (string) cast.
	 */
	public static void opCASTSTR(RuntimeInterpreter runtime, PHPStack stack) {
		stack.push(Operators.stringCast(runtime, stack.pop()));
	}

	/**
	 * Replaces the top of the stack by its bitwise not.
	 */
	public static void opBITNOT(RuntimeInterpreter runtime, PHPStack stack) {
		stack.push(Operators.bitwiseNot(runtime, stack.pop()));
	}

	/**
	 * Pops a writable value, decrements it in place and pushes it when the result is needed.
	 */
	public static void opPREDEC(RuntimeInterpreter runtime, PHPStack stack,
			boolean needsResult) {
		// The popped value must be the variable's own writable value, because decrementVar changes
		// it in place. The same object is pushed as the result, so it holds the new value.
		PHPValue value = stack.pop();
		Operators.decrementVar(runtime, value);
		if (needsResult) {
			stack.push(value);
		}
	}

	/**
	 * Pops a writable value, increments it in place and pushes it when the result is needed.
	 */
	public static void opPREINC(RuntimeInterpreter runtime, PHPStack stack,
			boolean needsResult) {
		PHPValue value = stack.pop();
		Operators.incrementVar(runtime, value);
		if (needsResult) {
			stack.push(value);
		}
	}

	/**
	 * Pops a writable value, pushes a copy of it when the result is needed, then decrements it in
	 * place.
	 */
	public static void opPOSTDEC(RuntimeInterpreter runtime, PHPStack stack,
			boolean needsResult) {
		// The copy is taken before the change, so the result keeps the old value: with $i = 5,
		// $i-- pushes 5 and leaves $i at 4.
		PHPValue value = stack.pop();
		if (needsResult) {
			stack.push(value.clone());
		}
		Operators.decrementVar(runtime, value);
	}

	/**
	 * Pops a writable value, pushes a copy of it when the result is needed, then increments it in
	 * place.
	 */
	public static void opPOSTINC(RuntimeInterpreter runtime, PHPStack stack,
			boolean needsResult) {
		// As with POSTDEC: for $i = 5 the result is 5 and $i becomes 6. Without the clone, the
		// pushed result would show 6.
		PHPValue value = stack.pop();
		if (needsResult) {
			stack.push(value.clone());
		}
		Operators.incrementVar(runtime, value);
	}

	/**
	 * Pushes the logical and of the two top values.
	 */
	public static void opLOGAND(RuntimeInterpreter runtime, PHPStack stack) {
		// Both operands are already evaluated by the time this op runs, so it performs no
		// short-circuit itself; the right value is on top.
		PHPValue right = stack.pop();
		PHPValue left = stack.pop();
		stack.push(Operators.logicalAnd(runtime, left, right));
	}

	/**
	 * Pushes the logical or of the two top values.
	 */
	public static void opLOGOR(RuntimeInterpreter runtime, PHPStack stack) {
		PHPValue right = stack.pop();
		PHPValue left = stack.pop();
		stack.push(Operators.logicalOr(runtime, left, right));
	}

	/**
	 * Pushes the logical exclusive or of the two top values.
	 */
	public static void opLOGXOR(RuntimeInterpreter runtime, PHPStack stack) {
		PHPValue right = stack.pop();
		PHPValue left = stack.pop();
		stack.push(Operators.logicalXOr(runtime, left, right));
	}

	/**
	 * Replaces the top of the stack by its logical not.
	 */
	public static void opLOGNOT(RuntimeInterpreter runtime, PHPStack stack) {
		stack.push(Operators.logicalNot(runtime, stack.pop()));
	}

	/**
	 * Replaces the top of the stack by its negation.
	 */
	public static void opNEG(RuntimeInterpreter runtime, PHPStack stack) {
		stack.push(Operators.negateValue(runtime, stack.pop()));
	}

	/**
	 * Replaces the top of the stack by its unary plus.
	 */
	public static void opPLUS(RuntimeInterpreter runtime, PHPStack stack) {
		stack.push(Operators.unaryPlus(runtime, stack.pop()));
	}

	/**
	 * Calls a function whose argc arguments are on the stack; the callee pops them and pushes its
	 * result. The caller's active code is made active again afterwards.
	 */
	public static void opCALL(RuntimeInterpreter runtime, int argc,
			Invocable invocable, PHPStack stack,
			boolean isReturnValueRedundant, CodeNode activeCode) {
		// The invocable was fixed when the code was generated; the null argument gives the callee
		// no object.
		invocable.call(runtime, argc, null, isReturnValueRedundant);
		// The callee pops its arguments and pushes its result on the same stack. Setting
		// activeCode afterwards makes the ops after the call run against the caller's CodeNode
		// again.
		stack.setActiveCode(activeCode);
	}

	/**
	 * Calls the function found by the find op.
	 */
	public static void opINVOKE_FUNCTION(RuntimeInterpreter runtime, int argc,
			PHPStack stack, InvocableStack.InvocableStackEntry entry,
			boolean isReturnValueRedundant, CodeNode activeCode) {
		// The entry is the one the find op left; only its invocable field is read, and no object
		// is passed.
		entry.invocable.call(runtime, argc, null, isReturnValueRedundant);
		stack.setActiveCode(activeCode);
	}

	/**
	 * Calls the method found on an object (or the constructor of a new object). A static method
	 * runs without $this; a method found through __call is called as __call(name, args).
	 */
	public static void opINVOKE_METHOD(RuntimeInterpreter runtime, int argc,
			PHPStack stack, InvocableStack.InvocableStackEntry entry,
			boolean isReturnValueRedundant, CodeNode activeCode) {
		if (entry.implicit__call) {
			// On the __call route, the method name recorded in the entry travels with the call
			// together with the base object and the argc stacked arguments.
			entry.method.invokeImplicit__call(runtime, entry.methodName, entry.baseObject, argc, isReturnValueRedundant);
		} else {
			// A static method found through an object still gets null as its object, so it runs
			// without $this even when called as $o->m().
			entry.method.invoke(runtime, entry.method.isStatic() ? null : entry.baseObject, argc, isReturnValueRedundant);
		}
		stack.setActiveCode(activeCode);
	}

	/**
	 * Calls the method found on a named class (A::m(), parent::m()); a non-static method gets the
	 * current $this when it is compatible.
	 */
	public static void opINVOKE_STATIC_METHOD(RuntimeInterpreter runtime, int argc,
			PHPStack stack, InvocableStack.InvocableStackEntry entry,
			boolean isReturnValueRedundant) {
		if (entry.implicit__call) {
			// No object is passed on the __call route here. invokeStatically itself decides which
			// $this, if any, a non-static method gets.
			entry.method.invokeImplicit__call(runtime, entry.methodName, null, argc, isReturnValueRedundant);
		} else {
			entry.method.invokeStatically(runtime, argc, isReturnValueRedundant);
		}
	}

	/**
	 * Makes the top of the stack an argument of the given kind: 0 by value, 1 by reference when
	 * possible, 2 by reference.
	 */
	public static void opPREPARE_ARG(RuntimeInterpreter runtime, int kind,
			PHPStack stack) {
		// Any kind other than 0 or 1, such as 2, falls to ByReference. The top value is prepared
		// without being popped, so the stack depth is unchanged.
		switch (kind) {
		case 0:
			stack.makeTOSArg(com.ibm.phpj.reflection.XAPIPassSemantics.ByValue);
			break;
		case 1:
			stack.makeTOSArg(com.ibm.phpj.reflection.XAPIPassSemantics.PreferByReference);
			break;
		default:
			stack.makeTOSArg(com.ibm.phpj.reflection.XAPIPassSemantics.ByReference);
			break;
		}
	}

	/**
	 * Writes the top n values to the output, the deepest first, and pops them.
	 */
	public static void opECHO(RuntimeInterpreter runtime, int n, PHPStack stack) {
		PrintStream out = runtime.getPrintStream();
		// base is the stack index of the deepest of the n values. They are written from base
		// upward, so echo a, b prints a then b, and restoreStack(base) then drops all n together.
		int base = stack.size() - n;
		for (int i = base; i < base + n; i++) {
			byte[] bytes = stack.get(i).getByteArrayForOutput();
			out.write(bytes, 0, bytes.length);
		}
		stack.restoreStack(base);
	}

	/**
	 * Discards the top of the stack.
	 */
	public static void opDROP(PHPStack stack) {
		stack.pop();
	}

	/**
	 * Pushes the top of the stack again.
	 */
	public static void opDUP(PHPStack stack) {
		// The same value object is pushed twice, not a copy, so a change through one entry is seen
		// through the other.
		stack.push(stack.peek());
	}

	/**
	 * Raises an error found while generating the code.
	 */
	public static void opERROR(RuntimeInterpreter runtime, int type, String key) {
		// The type and the key come from the generator; no inserts are passed.
		runtime.raiseExecError(type, null, key, null);
	}

	/**
	 * Begins or ends the silence of the @ operator.
	 */
	public static void opSILENCE(RuntimeInterpreter runtime, boolean toBegin) {
		// The error handler's silence is entered on true and left on false, so the two must be run
		// in pairs for errors to be reported again after the @ expression.
		if (toBegin) {
			runtime.getErrorHandler().beginSilence();
		} else {
			runtime.getErrorHandler().endSilence();
		}
	}

	/**
	 * Declares a conditional function.
	 */
	public static void opADDFUNC(RuntimeInterpreter runtime, Invocable function) {
		// The function is added when this op is reached at run time, so it exists only on the
		// paths that run the op.
		runtime.getFunctions().addFunction(function);
	}

	/**
	 * Declares a conditional class; the CHKCLASS op that follows resolves it.
	 */
	public static void opADDCLASS(PHPClass phpClass, Classes classes) {
		// Wrapped in a single-element list because addAllClasses takes a collection; the false
		// flag is passed as is.
		classes.addAllClasses(Collections.singletonList(phpClass), false);
	}

	/**
	 * Reached where a class is declared: the class must now be known, and it is resolved against
	 * its parent and interfaces if that could not be done before execution.
	 */
	public static void opCHKCLASS(RuntimeInterpreter runtime, String className) {
		// getPHPClass must find the class here, so the op depends on the class having been added
		// earlier, for example by ADDCLASS.
		runtime.getClasses().getPHPClass(className).resolve(runtime);
	}

	/**
	 * Pops the class (when not given: a name or an object) and then the value, and pushes whether
	 * the value is an object of that class.
	 */
	public static void opINSTANCEOF(RuntimeInterpreter runtime, String className,
			PHPStack stack, Classes classes) {
		// The class, when stacked, is popped first because it sits above the value; with a class
		// operand only the value is popped.
		PHPValue classValue = null;
		if (className == null) {
			classValue = stack.pop();
		}
		PHPValue value = stack.pop();
		boolean result = false;
		// A non-object value is never an instance, so the class is not looked at: 5 instanceof A
		// pushes false.
		if (value.getType() == PHPValue.Types.PHPTYPE_OBJECT) {
			// An object on the right compares against that object's class. Otherwise the class
			// name comes from the operand or from the stacked value's string.
			if (classValue != null && classValue.getType() == PHPValue.Types.PHPTYPE_OBJECT) {
				result = ObjectFacade.instanceOf(runtime, value,
						ObjectFacade.getPHPClass(classValue));
			} else {
				String name = (classValue == null) ? className : classValue.getJavaString();
				result = ObjectFacade.instanceOf(runtime, value, name);
			}
		}
		stack.push(PHPValue.createBool(result));
	}

	/**
	 * Element of an array inside a string ("$a[b]", "{$a[$k]}"): the array is below the key,
	 * which is the given constant or, when null, the top of the stack.
	 */
	public static void opINDEX_ENCAPS(RuntimeInterpreter runtime,
			PHPValue key, boolean writable, PHPStack stack) {
		PHPValue keyValue = (key == null) ? stack.pop() : key;
		PHPValue indexable = stack.pop();
		// Puts the key back under the array so that Indexable finds the usual layout (container on
		// top, key below), whether the key was a constant or stacked. A constant key is pushed as
		// the op's own value object.
		stack.push(keyValue);
		stack.push(indexable);
		if (writable) {
			// true tells getWritable that the key is on the stack, which holds because it was just
			// pushed.
			Indexable.getWritable(runtime, true);
		} else {
			Indexable.getReading(runtime);
		}
	}

	/**
	 * Replaces the object on top of the stack by its clone.
	 */
	public static void opCLASS_CLONE(RuntimeInterpreter runtime, PHPStack stack) {
		PHPValue value = stack.pop();
		// A non-object raises the CloneNonObject error through raiseExecError before cloneObject
		// is called.
		if (value.getType() != PHPValue.Types.PHPTYPE_OBJECT) {
			runtime.raiseExecError(1, null, "Class.CloneNonObject", null);
		}
		stack.push(ObjectFacade.cloneObject(runtime, value));
	}

	/**
	 * A function returning by reference returns the value on top of the stack: a temporary value
	 * raises the notice that only variable references should be returned.
	 */
	public static void opRETURN_BY_REF_CHECK(RuntimeInterpreter runtime,
			PHPStack stack) {
		// The value is only peeked, so it stays on the stack as the return value; isReferenced
		// tells a variable's value from a temporary.
		if (!stack.peek().isReferenced()) {
			runtime.raiseExecError(8, null, "Variables.ReturnByRef", null);
		}
	}

	/**
	 * break/continue with a level count known only at run time, inside loopNest loops: returns the
	 * index of the branch to take among the loopNest branches that follow (0 for the innermost
	 * loop). A count above the nesting is a fatal error; 0 counts as 1.
	 */
	public static int opBREAK(RuntimeInterpreter runtime, int loopNest, int breakLevels) {
		// A level of 0 or below counts as 1, so break 0 behaves as break 1 and returns 0, the
		// innermost loop.
		if (breakLevels < 1) {
			breakLevels = 1;
		}
		// With loopNest 3, break 2 returns 1, the second branch. break 4 exceeds the nesting and
		// raises the error; the second insert is s, making the message read 4 levels, and it is
		// empty only for 1.
		if (breakLevels > loopNest) {
			Object[] inserts = { Integer.valueOf(breakLevels), breakLevels == 1 ? "" : "s" };
			runtime.raiseExecError(1, null, "Variables.CannotBreakLevels", inserts);
		}
		return breakLevels - 1;
	}

	/**
	 * Pushes a new empty array.
	 */
	public static void opNEWARRAY(PHPStack stack) {
		stack.push(PHPValue.createArray());
	}

	/**
	 * Array literal element without a key: pops the value and appends it (by reference when
	 * byRef) to the array left on top of the stack.
	 */
	public static void opARRAY_APPEND(RuntimeInterpreter runtime, boolean byRef,
			PHPStack stack) {
		// The array is only peeked, so it stays on top for the next element op; the value is
		// popped because it was pushed above it.
		PHPValue value = stack.pop();
		ArrayFacade.putAtTail(runtime, stack.peek(), value, byRef);
	}

	/**
	 * Array literal element with a key: pops the value and the key and stores the value (by
	 * reference when byRef) in the array left on top of the stack.
	 */
	public static void opARRAY_INSERT(RuntimeInterpreter runtime, boolean byRef,
			PHPStack stack) {
		// The value comes off first, then the key, since the key was pushed before the value; the
		// array again stays on top.
		PHPValue value = stack.pop();
		PHPValue key = stack.pop();
		if (byRef) {
			ArrayFacade.assignReference(runtime, stack.peek(), key, value);
		} else {
			ArrayFacade.assignValue(runtime, stack.peek(), key, value);
		}
	}

	/**
	 * $a[k] =&amp; v: pops the container, the key and the value.
	 */
	public static void opASSIGN_REF_INDEX(RuntimeInterpreter runtime, boolean needsResult,
			PHPStack stack) {
		// Container, key and value come off in that order, following the layout in which the value
		// is pushed first and the container last.
		PHPValue indexable = stack.pop();
		PHPValue key = stack.pop();
		PHPValue value = stack.pop();
		Indexable.assignReference(runtime, indexable, key, value);
		if (needsResult) {
			// The value itself was bound, and it is also pushed as the result, so both share one
			// value.
			stack.push(value);
		}
	}

	/**
	 * $a[k] = v: pops the container, the key and the value.
	 */
	public static void opASSIGN_VAL_INDEX(RuntimeInterpreter runtime, boolean needsResult,
			PHPStack stack) {
		PHPValue indexable = stack.pop();
		PHPValue key = stack.pop();
		PHPValue value = stack.pop();
		Indexable.assignValue(runtime, indexable, key, value);
		if (needsResult) {
			// As in the other by-value assignments, the result goes through cloneIfRef, unlike
			// ASSIGN_REF_INDEX.
			stack.push(value.cloneIfRef());
		}
	}

	/**
	 * $a[] =&amp; v: pops the container and the value.
	 */
	public static void opASSIGN_REF_ARRAY(RuntimeInterpreter runtime, boolean needsResult,
			PHPStack stack) {
		PHPValue indexable = stack.pop();
		PHPValue value = stack.pop();
		// No key is given, so the container places the element itself, as for $a[] = v.
		Indexable.assignReferenceNoKey(runtime, indexable, value);
		if (needsResult) {
			stack.push(value);
		}
	}

	/**
	 * $a[] = v: pops the container and the value.
	 */
	public static void opASSIGN_VAL_ARRAY(RuntimeInterpreter runtime, boolean needsResult,
			PHPStack stack) {
		PHPValue indexable = stack.pop();
		PHPValue value = stack.pop();
		Indexable.assignValueNoKey(runtime, indexable, value);
		if (needsResult) {
			stack.push(value.cloneIfRef());
		}
	}

	/**
	 * End of $a[k] op= v: pops the new value, the container and the key left by INDEX_RW_OPASSIGN
	 * and stores the value.
	 */
	public static void opASSIGN_VAL_PROP_INDEXED(RuntimeInterpreter runtime, boolean needsResult,
			PHPStack stack) {
		// The order differs from ASSIGN_VAL_INDEX: the value is on top, then the container, then
		// the key. This matches INDEX_RW_OPASSIGN, which pushes key, container, operand and
		// current element; a binary op with ordering then pops current as left and operand as
		// right, and pushes the updated current for this op to pop.
		PHPValue value = stack.pop();
		PHPValue indexable = stack.pop();
		PHPValue key = stack.pop();
		Indexable.assignValue(runtime, indexable, key, value);
		if (needsResult) {
			stack.push(value.cloneIfRef());
		}
	}

	/**
	 * Pops a container and a key and pushes the element read.
	 */
	public static void opINDEX_R(RuntimeInterpreter runtime) {
		// The Indexable routines work on the runtime's stack directly, so these ops take no stack
		// argument.
		Indexable.getReading(runtime);
	}

	/**
	 * Pops a container and a key and pushes the element to be iterated by foreach.
	 */
	public static void opINDEX_FE(RuntimeInterpreter runtime) {
		Indexable.getReadingPrepFE(runtime);
	}

	/**
	 * Pops a container (and a key when stacked) and pushes the element for writing.
	 */
	public static void opINDEX_W(RuntimeInterpreter runtime, boolean withKeyOnStack) {
		// When withKeyOnStack is false, only the container is popped.
		Indexable.getWritable(runtime, withKeyOnStack);
	}

	/**
	 * Pops a container (and a key when stacked) and pushes the element to be read and written.
	 */
	public static void opINDEX_RW(RuntimeInterpreter runtime, boolean withKeyOnStack) {
		Indexable.getReadingPrepWrite(runtime, withKeyOnStack, false);
	}

	/**
	 * Start of $a[k] op= v: pops the container, the key (when stacked) and the operand, and pushes
	 * the key, the container, the operand and the element.
	 */
	public static void opINDEX_RW_OPASSIGN(RuntimeInterpreter runtime, boolean withKeyOnStack) {
		// The last argument, true, selects the op-assign layout; INDEX_RW passes false for the
		// plain read-and-write fetch.
		Indexable.getReadingPrepWrite(runtime, withKeyOnStack, true);
	}

	/**
	 * Pops a container and a key and pushes the element prepared for an unset inside it.
	 */
	public static void opINDEX_U(RuntimeInterpreter runtime) {
		Indexable.getPrepUnset(runtime);
	}

	/**
	 * Pops a container and a key and pushes the element prepared for an isset inside it.
	 */
	public static void opINDEX_I(RuntimeInterpreter runtime) {
		Indexable.getPrepIsset(runtime);
	}

	/**
	 * Pops a container and a key and pushes isset() (or empty()) of the element.
	 */
	public static void opISSET_INDEX(RuntimeInterpreter runtime, boolean ensureTrue,
			PHPStack stack) {
		PHPValue indexable = stack.pop();
		PHPValue key = stack.pop();
		// isSet receives ensureTrue itself, and its answer is pushed unchanged; isSetValue is not
		// used here.
		stack.push(PHPValue.createBool(
				Indexable.isSet(runtime, indexable, key, ensureTrue)));
	}

	/**
	 * Pops a container and a key and unsets the element.
	 */
	public static void opUNSET_INDEX(RuntimeInterpreter runtime, PHPStack stack) {
		PHPValue indexable = stack.pop();
		PHPValue key = stack.pop();
		Indexable.unset(runtime, indexable, key);
	}

	/**
	 * A container about to be written through [] that is null, false or an empty string becomes
	 * an empty array in place.
	 */
	public static void opARRAY_INIT_CHECK(PHPStack stack) {
		PHPValue value = stack.peek();
		// Only null, false and the empty string become arrays. 0, "0" and true are left alone, so
		// the write that follows sees the original value.
		if (isEmptyContainer(value)) {
			// setArray changes the value object in place, so the variable holding it becomes an
			// array too.
			value.setArray(new PHPArray());
		}
	}

	/**
	 * A container about to be written through -&gt; that is null, false or an empty string becomes
	 * a new stdClass object in place.
	 */
	public static void opOBJECT_INIT_CHECK(RuntimeInterpreter runtime,
			PHPStack stack, Classes classes) {
		// The container is only peeked: it is changed in place and stays on top for the property
		// op that follows.
		initObject(stack.peek(), classes);
	}

	private static boolean isEmptyContainer(PHPValue value) {
		// Decided by type alone: "" has length 0 and counts, "0" has length 1 and does not, and an
		// int 0 falls to default.
		switch (value.getType()) {
		case PHPTYPE_NULL:
			return true;
		case PHPTYPE_BOOLEAN:
			return !value.getBoolean();
		case PHPTYPE_STRING:
			return value.getByteArray().length == 0;
		default:
			return false;
		}
	}

	private static void initObject(PHPValue value, Classes classes) {
		if (isEmptyContainer(value)) {
			// setObject with the stdClass class turns the same value into an object in place.
			value.setObject(classes.getPHPClass("stdClass"));
		}
	}

	/**
	 * Pops a static property name and pushes the property of the named class, writable when
	 * required.
	 */
	public static void opSTATIC_PROPERTY(RuntimeInterpreter runtime, boolean requireWritable,
			String className, PHPStack stack) {
		// The property name is on top and comes off first; the class comes from the className
		// operand.
		String propertyName = popName(stack);
		PHPClass phpClass = runtime.getClasses().getPHPClass(className);
		// Passes true as the third flag and requireWritable as the fourth, whereas
		// ISSET_STATIC_PROPERTY passes false for both.
		stack.push(phpClass.getStaticPropertyValue(runtime, propertyName, true, requireWritable));
	}

	/**
	 * A::$p =&amp; v: pops the property name and the value.
	 */
	public static void opASSIGN_REF_STATIC_PROPERTY(RuntimeInterpreter runtime, String className,
			boolean needsResult, PHPStack stack) {
		String propertyName = popName(stack);
		// With the name on top and the value under it, the value is popped after the name.
		PHPValue value = stack.pop();
		runtime.getClasses().getPHPClass(className).assignStaticPropertyReference(runtime, propertyName, value);
		if (needsResult) {
			stack.push(value);
		}
	}

	/**
	 * A::$p = v: pops the property name and the value.
	 */
	public static void opASSIGN_VAL_STATIC_PROPERTY(RuntimeInterpreter runtime, String className,
			boolean needsResult, PHPStack stack) {
		String propertyName = popName(stack);
		PHPValue value = stack.pop();
		runtime.getClasses().getPHPClass(className).assignStaticPropertyValue(runtime, propertyName, value);
		if (needsResult) {
			stack.push(value.cloneIfRef());
		}
	}

	/**
	 * Pops a static property name and pushes isset() (or empty()) of it.
	 */
	public static void opISSET_STATIC_PROPERTY(RuntimeInterpreter runtime, String className,
			boolean ensureTrue, PHPStack stack) {
		String propertyName = popName(stack);
		PHPValue value = runtime.getClasses().getPHPClass(className)
				.getStaticPropertyValue(runtime, propertyName, false, false);
		// A null lookup result counts as not set, through isSetValue.
		stack.push(PHPValue.createBool(isSetValue(value, ensureTrue)));
	}

	/**
	 * unset(A::$p) is a fatal error; the property name is popped.
	 */
	public static void opUNSET_STATIC_PROPERTY_ERROR(RuntimeInterpreter runtime, String className,
			PHPStack stack) {
		// The name is popped while the inserts are built, so it has left the stack before the
		// error is raised.
		Object[] inserts = { className, popName(stack) };
		runtime.raiseExecError(1, null, "Class.UnsetStaticProperty", inserts);
	}

	/**
	 * Pops a class constant name and pushes the constant of the named class.
	 */
	public static void opCLASS_CONSTANT(RuntimeInterpreter runtime, String className,
			PHPStack stack) {
		String constantName = popName(stack);
		stack.push(runtime.getClasses().getPHPClass(className).getConstantValue(runtime, constantName));
	}

	/**
	 * static $v: binds the local variable to the static variable of the running function (or of
	 * the script).
	 */
	public static void opLOAD_STATIC(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		// The static scope comes from the current stack frame, so the frame decides which set of
		// static variables the name is bound in.
		stack.getStackFrame().getStaticVariableScope().loadStaticVariable(runtime, variableName);
	}

	/**
	 * global $v: binds the local variable to the global one by reference; a null name is popped.
	 */
	public static void opMAKE_GLOBAL(RuntimeInterpreter runtime, String variableName,
			PHPStack stack) {
		if (variableName == null) {
			variableName = popName(stack);
		}
		VarMap locals = runtime.getLocals();
		VarMap globals = runtime.getGlobals();
		// At the top level the local map is the global map itself; the variable then already is
		// global and nothing is done.
		if (locals != globals) {
			// getWritable creates the global when it is missing, so the local is always bound to a
			// stored global value.
			locals.assignRef(variableName, globals.getWritable(variableName));
		}
	}

	/**
	 * Pops the file name and pushes the result of include, include_once, require or require_once
	 * (kind 0 to 3), run in an include frame that shares the caller's variables.
	 */
	public static void opINCLUDE(RuntimeInterpreter runtime, int kind,
			PHPStack stack) {
		String fileName = stack.pop().getJavaString();
		stack.setNewStackFrame(StackFrame.createIncludeOrEvalStackFrame(runtime,
				IncludeEval.TYPE_MAP[kind]));
		PHPValue result;
		try {
			result = IncludeEval.includeFile(runtime, fileName, kind);
		} finally {
			// finally collapses the include frame even when the include throws, such as the
			// TerminateScript thrown by exit, so the caller's frame is restored first.
			stack.collapseStackFrame();
		}
		// The result is pushed only after the frame is collapsed.
		stack.push(result);
	}

	/**
	 * Pops the code and pushes the result of eval(), run in an eval frame that shares the caller's
	 * variables.
	 */
	public static void opEVAL(RuntimeInterpreter runtime, Token token,
			PHPStack stack) {
		// The code is cast to a string and popped before the eval frame is created.
		PHPValue code = Operators.stringCast(runtime, stack.pop());
		stack.setNewStackFrame(StackFrame.createIncludeOrEvalStackFrame(runtime,
				StackFrame.StackFrameType.EVAL));
		PHPValue result;
		try {
			result = IncludeEval.evaluate(runtime, code, token);
		} finally {
			stack.collapseStackFrame();
		}
		stack.push(result);
	}

	/**
	 * Creates an instance of the named class (its constructor is called by the ops that follow),
	 * after evaluating the class's delayed default values.
	 */
	public static PHPValue opCLASS_NEW(RuntimeInterpreter runtime,
			PHPValue className, Classes classes) {
		// The name arrives as a PHP value. The object is returned rather than pushed, so the
		// caller places it.
		PHPClass phpClass = classes.getPHPClass(className.getJavaString());
		// Default values are evaluated before createObject is called.
		phpClass.evaluateDefaultValues(runtime);
		return PHPValue.createObject(phpClass);
	}

	/**
	 * Pushes the value of a constant; an undefined constant raises a notice and reads as its own
	 * name.
	 */
	public static void opCONSTANT(RuntimeInterpreter runtime, String constantName,
			PHPStack stack, VarMapConstants constants) {
		// isVariable decides whether the constant is defined; an undefined FOO raises the notice
		// and pushes the string FOO.
		if (constants.isVariable(constantName)) {
			stack.push(constants.get(constantName));
		} else {
			Object[] inserts = { constantName };
			runtime.raiseExecError(8, null, "Constants.UndefinedConstant", inserts);
			stack.push(PHPValue.createString(constantName));
		}
	}

	/**
	 * exit / die: with an expression, a string is printed and an integer becomes the exit status;
	 * then the script ends.
	 */
	public static void opEXIT(RuntimeInterpreter runtime, boolean withExpr,
			PHPStack stack) {
		int exitCode = TerminateScript.EXITCODE_OK;
		if (withExpr) {
			PHPValue value = stack.pop();
			// Only an int gives the status: exit(3) ends with 3. Any other value, including a
			// float or a numeric string, is printed, and the status stays EXITCODE_OK.
			if (value.getType() == PHPValue.Types.PHPTYPE_INT) {
				exitCode = value.getInt();
			} else {
				byte[] bytes = value.getByteArrayForOutput();
				runtime.getPrintStream().write(bytes, 0, bytes.length);
			}
		}
		TerminateScript terminate =
				new TerminateScript(TerminateScript.Reasons.Script);
		terminate.setExitCode(exitCode);
		// Always thrown, so nothing after EXIT on the same path runs.
		throw terminate;
	}

	/**
	 * Only objects derived from Exception can be thrown.
	 */
	public static void opTHROW_CHECK(RuntimeInterpreter runtime,
			PHPValue exception, Classes classes) {
		// A non-object gets the ThrowNonObject error; an object whose class does not derive from
		// Exception gets ThrowNonException.
		if (exception.getType() != PHPValue.Types.PHPTYPE_OBJECT) {
			runtime.raiseExecError(1, null, "Exception.ThrowNonObject", null);
		} else if (!ObjectFacade.instanceOf(runtime, exception, classes.getPHPClass("Exception"))) {
			runtime.raiseExecError(1, null, "Exception.ThrowNonException", null);
		}
	}

	/**
	 * declare(ticks=N): pops N and makes it the tick count (toPush); otherwise the previous
	 * count is restored.
	 */
	public static void opTICKER(RuntimeInterpreter runtime, boolean toPush,
			PHPStack stack) {
		if (toPush) {
			// pushTicks and popTicks must pair: each true op, which pops the count, needs a later
			// false op, which pops nothing from the operand stack.
			runtime.getTicker().pushTicks(stack.pop().getInt());
		} else {
			runtime.getTicker().popTicks();
		}
	}

	/*
	 * Property ops: the object is on top of the stack and the property name under it (unless the
	 * name is given), with an assigned value under the name.
	 */

	/**
	 * Pops the object and the name (when not given) and pushes the property read.
	 */
	public static void opPROPERTY_R(RuntimeInterpreter runtime, String propertyName,
			PHPStack stack) {
		// The object is on top and popped first; the name under it comes off only when it is not
		// an operand.
		PHPValue object = stack.pop();
		if (propertyName == null) {
			propertyName = popName(stack);
		}
		stack.push(ObjectFacade.getPropertyValue(runtime, object, propertyName));
	}

	/**
	 * Pops the object and the name (when not given) and pushes the property to be iterated by
	 * foreach.
	 */
	public static void opPROPERTY_FE(RuntimeInterpreter runtime, String propertyName,
			PHPStack stack) {
		PHPValue object = stack.pop();
		if (propertyName == null) {
			propertyName = popName(stack);
		}
		// Passes false, true, true as its three flags, where PROPERTY_I passes all false and
		// PROPERTY_U passes false, false, true.
		stack.push(ObjectFacade.getPropertyValue(runtime, object, propertyName, false, true, true));
	}

	/**
	 * Pops the object and the name and pushes the property for an isset inside it, silently.
	 */
	public static void opPROPERTY_I(RuntimeInterpreter runtime, PHPStack stack) {
		PHPValue object = stack.pop();
		String propertyName = popName(stack);
		stack.push(ObjectFacade.getPropertyValue(runtime, object, propertyName, false, false, false));
	}

	/**
	 * Pops the object and the name and pushes the property, writable, for an unset inside it.
	 */
	public static void opPROPERTY_U(RuntimeInterpreter runtime, PHPStack stack) {
		PHPValue object = stack.pop();
		String propertyName = popName(stack);
		stack.push(ObjectFacade.getPropertyValue(runtime, object, propertyName, false, false, true));
	}

	/**
	 * Pops the object and the name and pushes the property for writing into it, created if
	 * needed; an empty object container first becomes a stdClass object.
	 */
	public static void opPROPERTY_RW(RuntimeInterpreter runtime, boolean warnsOnInstantiation,
			PHPStack stack) {
		PHPValue object = stack.pop();
		String propertyName = popName(stack);
		// initObject turns a null, false or empty-string container into a stdClass object in place
		// before the fetch, so the fetch sees an object.
		initObject(object, runtime.getClasses());
		stack.push(ObjectFacade.getPropertyValue(runtime, object, propertyName, true, false, true));
	}

	/**
	 * Start of $o-&gt;p++ (and the other increments): pops the object and the name and pushes a
	 * copy of the old value when leavesResult is non-zero, the name, the object and a copy of the
	 * property value to be changed in place; ASSIGN_VAL_PROPERTY2 stores it.
	 */
	public static void opPROPERTY_RW_INCDEC(RuntimeInterpreter runtime, boolean warnsOnInstantiation,
			int leavesResult, PHPStack stack) {
		PHPValue object = stack.pop();
		// The name stays a PHP value so that it can be pushed back unchanged for
		// ASSIGN_VAL_PROPERTY2.
		PHPValue name = stack.pop();
		initObject(object, runtime.getClasses());
		PHPValue value = ObjectFacade.getPropertyValue(runtime, object,
				name.getJavaString(), false, true, false);
		if (leavesResult != 0) {
			// The old-value copy is separate from the working copy. For $o->p = 5, $o->p++ leaves
			// 5 as the result, while the working copy becomes 6 and goes to ASSIGN_VAL_PROPERTY2.
			stack.push(value.clone());
		}
		// Pushed as name, object, value, so that ASSIGN_VAL_PROPERTY2 later pops the updated
		// value, then the object, then the name. The property itself changes only when that op
		// assigns it.
		stack.push(name);
		stack.push(object);
		stack.push(value.clone());
	}

	/**
	 * Start of $o-&gt;p op= v: pops the object, the name and the operand, and pushes the name, the
	 * object, the property value and the operand; the operation and ASSIGN_VAL_PROPERTY2 follow.
	 */
	public static void opPROPERTY_RW_OPASSIGN(RuntimeInterpreter runtime,
			boolean warnsOnInstantiation, PHPStack stack) {
		PHPValue object = stack.pop();
		PHPValue name = stack.pop();
		// Three pops: the object on top, the name below it and the operand below that.
		PHPValue operand = stack.pop();
		initObject(object, runtime.getClasses());
		PHPValue value = ObjectFacade.getPropertyValue(runtime, object,
				name.getJavaString(), false, true, false);
		stack.push(name);
		stack.push(object);
		stack.push(value);
		// The operand goes on top, so a binary op without ordering pops it as the right operand
		// and the property value as the left. For $o->p -= 2 with p = 7, it pushes 5, which
		// ASSIGN_VAL_PROPERTY2 stores.
		stack.push(operand);
	}

	/**
	 * End of a property update: pops the new value, the object and the name and assigns the
	 * property.
	 */
	public static void opASSIGN_VAL_PROPERTY2(RuntimeInterpreter runtime, boolean needsResult,
			PHPStack stack) {
		// The value is on top here, not at the bottom as in ASSIGN_VAL_PROPERTY, because the start
		// ops of a property update leave it last.
		PHPValue value = stack.pop();
		PHPValue object = stack.pop();
		String propertyName = popName(stack);
		ObjectFacade.assignPropertyValue(runtime, object, propertyName, value);
		if (needsResult) {
			stack.push(value.cloneIfRef());
		}
	}

	/**
	 * $o-&gt;p = v: pops the object, the name and the value.
	 */
	public static void opASSIGN_VAL_PROPERTY(RuntimeInterpreter runtime, boolean needsResult,
			PHPStack stack) {
		// The object comes off first, then the name, then the value that was pushed before them.
		PHPValue object = stack.pop();
		String propertyName = popName(stack);
		PHPValue value = stack.pop();
		ObjectFacade.assignPropertyValue(runtime, object, propertyName, value);
		if (needsResult) {
			stack.push(value.cloneIfRef());
		}
	}

	/**
	 * $o-&gt;p =&amp; v: pops the object, the name and the value.
	 */
	public static void opASSIGN_REF_PROPERTY(RuntimeInterpreter runtime, boolean needsResult,
			PHPStack stack) {
		PHPValue object = stack.pop();
		String propertyName = popName(stack);
		PHPValue value = stack.pop();
		// The value itself is bound and pushed back as the result, without cloneIfRef, so both
		// share it.
		ObjectFacade.assignPropertyReference(runtime, object, propertyName, value);
		if (needsResult) {
			stack.push(value);
		}
	}

	/**
	 * Pops the object and the name and pushes isset() (or empty()) of the property.
	 */
	public static void opISSET_PROPERTY(RuntimeInterpreter runtime, boolean ensureTrue,
			PHPStack stack) {
		PHPValue object = stack.pop();
		String propertyName = popName(stack);
		boolean result = ObjectFacade.isPropertySet(runtime, object, propertyName, ensureTrue);
		// isPropertySet receives ensureTrue, and its answer is then XORed with ensureTrue before
		// it is pushed.
		stack.push(PHPValue.createBool(result ^ ensureTrue));
	}

	/**
	 * Pops the object and the name and unsets the property.
	 */
	public static void opUNSET_PROPERTY(RuntimeInterpreter runtime, PHPStack stack) {
		PHPValue object = stack.pop();
		String propertyName = popName(stack);
		// Nothing is pushed, matching the net -2 that getStackEffect gives UNSET_PROPERTY.
		ObjectFacade.unsetProperty(runtime, object, propertyName);
	}

}
