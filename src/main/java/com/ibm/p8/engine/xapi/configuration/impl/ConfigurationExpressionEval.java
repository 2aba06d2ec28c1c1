package com.ibm.p8.engine.xapi.configuration.impl;

import com.ibm.phpj.xapi.ScriptVariables;
import com.ibm.phpj.xapi.XAPIException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * Evaluates a language expression from the ini file
 */
public final class ConfigurationExpressionEval {
	/** Operator stack */
	private Stack<Byte> operatorStack = new Stack<Byte>();
	/** Evaluator stack */
	private Stack<Integer> evaluatorStack = new Stack<Integer>();
	/** Array to hold the string expression */
	private byte[] exp;
	/** The expression as a post fix string */
	private ArrayList<String> postfixElements = new ArrayList<String>();
	/** The constant string/integer */
	private byte[] constant;
	/** The current position in the constant */
	private int constantPos = 0;
	/** A collection of constants that may be used as substitutes for symbolic expressions. 
	 *  May be null if there are no constants */
	private ScriptVariables constants;
	
	/**
	 * Constructor for the class 
	 * @param variables
	 */
	public ConfigurationExpressionEval(ScriptVariables variables) {
		// variables may be null. Symbolic names then evaluate to 0.
		this.constants = variables;
	}
	
	/**
	 * Given a string representing an expression, it evaluates the expression using logical and,
	 * logical or, and related operation symbols and returns the evaluated result in integer form. 
	 * The constants in the expression can be identifiers or numbers.
	 * @param expression to be evaluate as string.
	 * @return integer result after evaluation.
	 */
	public int getExpressionValue(String expression) {	
		// need to clear the expression state from last time
		this.operatorStack.clear();
		// The stacks and the postfix list are instance state, so they are cleared before each
		// call.
		this.evaluatorStack.clear();
		this.postfixElements.clear();
				
		// first parse  then evaluate the expression and return the evaluated result value
		parseExpression(expression);
		return evalExpression();
	}

	/**
	 * Given a string representing an expression, it will parse the expression and convert it
	 * into a list of postfix elements, using the operator stack.
	 * @param expression to be parse.
	 */
	private void parseExpression(String expression) {
		byte c;
		
		// The bytes come from the platform default charset. The constant buffer is as long as the
		// whole expression, so a constant can never overflow it.
		exp = expression.getBytes();
		this.constant = new byte[exp.length];
		for(int i=0; i<exp.length; i++) {
			c=exp[i];
			
			if (c == '(' || c == ')' || c == '&' || c == '!' || c == '|' || c == '~') {
				handleOperator(c);
			} else if (c == ' ') {
				// A space ends the constant being read. Operators and the end of the string end it
				// as well.
				processConstant();
			} else {
				//constants can be alphabets, numbers, underscore, $
				constant[constantPos] = c;
				constantPos++;
			}
		}
		processConstant();
		//get remaining operators from operator stack and add to postfix list 
		while (!operatorStack.isEmpty() ) {
			byte operator=operatorStack.pop();
			// A '(' that was never closed is dropped here instead of being emitted.
			if (operator!='(')  {
					postfixElements.add(new String(new byte[] { operator }));
			}
		}
	}

	/**
	 * Process the string/integer constant. It will add the valid contant to the postfix stack. 
	 */
	private void processConstant() {
		if (constantPos > 0) {	
			postfixElements.add(new String(constant,0,constantPos));
			constantPos = 0;
		}
	}

	/**
	 * It handle individual operators. If the operator stack is empty, it will push the operator onto 
	 * the stack and continue to accept more contants. Once the operator stack has an operator, it 
	 * decides to continue loading the operator stack or pop the operator stack and add the operator
	 * to the postfixElements. 
	 * @param op is the operator-character extracted from symbolic expression
	 */
	private void handleOperator(byte op) {
		processConstant();
		
		if (op=='(') {
			operatorStack.push(op);
		} else if (op==')') {
			while (!operatorStack.isEmpty() && operatorStack.peek() != '(') {
				postfixElements.add(new String(new byte[] { operatorStack.pop() }));
			}
			// A ')' with no matching '(' just flushes the stack and is otherwise ignored.
			if (!operatorStack.isEmpty() && operatorStack.peek() == '(') {
				operatorStack.pop();
			}
		} else {
			// Operators of equal or higher priority are popped first, which makes binary operators
			// left-associative. '(' has priority 0, so it is never popped by an operator.
			while (!operatorStack.isEmpty() && priority(operatorStack.peek())>=priority(op)) {
				postfixElements.add(new String(new byte[] { operatorStack.pop() }));
			}
			operatorStack.push(op);
		}
	}

	/**
	 * Determines the priority of the operators.
	 * @param op - the operator whose priority is just to be returned.
	 * @return priority of the operator.
	 */
	private int priority(byte op) {
		// The order is '~' and '!' first, then '&', then '|'. For example, "1 | 2 & 4" becomes
		// postfix "1 2 4 & |", which gives 2&4=0 and then 1|0=1.
		if (op == '&') return 7;
		else if (op == '|') return 5;
		else if (op == '~') return 14;
		else if (op == '!') return 14;
		else return 0;
	}

	/**
	 * Evaluate the postfix expression which was previously parsed
	 * Processes the list of instructions(postfixElements) by evaluation. 
	 * Constants are pushed onto a stack(evaluatorStack) until an operator is encountered. 
	 * Then it is processed and result pushed back onto the stack. 
	 * rem: this is different from the operatorStack used in part1.
	 * @return Returns the result of the expression
	 */
	private int evalExpression() {
		Iterator<String> iter = postfixElements.iterator();
		while (iter.hasNext()) {
			String element= iter.next(); 
			if (element.equals("&") || element.equals("|") || element.equals("~")) {
				if (element.equals("~")) {
					// '~' is bitwise, so ~0 gives -1. This differs from '!', which only ever
					// yields 0 or 1.
					int val=~evaluatorStack.pop();
					evaluatorStack.push(val); 
				} else {
					// The operands come off in reverse order. This is harmless because '&' and '|'
					// are commutative.
					int val1 = evaluatorStack.pop();
					int val2 = evaluatorStack.pop();
					
					if (element.equalsIgnoreCase("&")) {
						evaluatorStack.push(val1 & val2);
					} else {
						evaluatorStack.push(val1 | val2);
					}
				}
			} else if (element.equals("!")) { 
				int val=evaluatorStack.pop();
				//logical not: !0 gives 1, otherwise 0.
				if(val==0) {		
					evaluatorStack.push(1); 
				} else {
					evaluatorStack.push(0); 
				}
			} else { 
				evaluatorStack.push(getIntValue(element));
			}
		}
		
		// The result is whatever is left on top of the stack. An empty expression makes pop()
		// throw EmptyStackException.
		return evaluatorStack.pop();
	}
	
	/**
	 * Returns the integer value of the input type
	 * It parses the type as an integer constant. If that fails, 
	 * it looks the type up as a symbolic constant, e.g. numeric-like 123 or symbolic-like _ALL.
	 * @param typeStr is the expression to be evaluated
	 * @return value of type as integer
	 */
	private int getIntValue(String typeStr) {
		boolean validValue = true;
		int value = 0;
		
		try {	
			// Decimal integers are tried first, so a constant whose name parses as a number can
			// never be looked up.
			value= Integer.parseInt(typeStr);
		} catch(NumberFormatException nfe) {
			validValue = false;
		}
	
		try {	
			// An unknown symbol, or no constants at all, leaves the value at 0.
			if (!validValue && null != constants) {
				Integer valObj = constants.getInteger(typeStr);
				value = valObj.intValue();
			}
		} catch(XAPIException exception){
			validValue = false;
		}	
			
		return value;
	}	
}
