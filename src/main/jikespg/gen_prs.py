#!/usr/bin/env python3
"""Generates com.ibm.p8.engine.parser.core.PHPParserprs from the grammar php.g.

Runs jikespg (Debian package jikespg) on php.g in a scratch directory, reads the tables it writes
(PHPdcl.java, PHPdef.java, PHPsym.java) and writes PHPParserprs.java, an lpg.runtime.ParseTable.

    python3 src/main/jikespg/gen_prs.py [path/to/jikespg]

Three things differ from jikespg's own Java output:
- jikespg numbers the terminals its own way; the class maps the PHPParsersym numbers (token kinds)
  in and out, so callers see PHPParsersym numbers only.
- getLaStateOffset() is ERROR_ACTION + NUM_RULES (the lpg.runtime convention), because jikespg
  encodes a shift-reduce as ERROR_ACTION + rule.
- The tables are stored as string literals decoded at class load, since array initialisers of
  this size exceed the JVM's 64 KB limit on a static initialiser.
"""
import os
import re
import shutil
import subprocess
import sys
import tempfile

HERE = os.path.dirname(os.path.abspath(__file__))
CORE = os.path.join(HERE, '..', 'java', 'com', 'ibm', 'p8', 'engine', 'parser', 'core')
SYM_FILE = os.path.join(CORE, 'PHPParsersym.java')
OUT_FILE = os.path.join(CORE, 'PHPParserprs.java')
# jikespg names of the two PHPParsersym entries that cannot be spelled in the grammar.
SPECIAL = {'$eof': 'EOF_TOKEN', '$error': 'ERROR_TOKEN'}


def run_jikespg(jikespg, work):
    shutil.copy(os.path.join(HERE, 'php.g'), work)
    subprocess.run([jikespg, 'php.g'], cwd=work, check=True, stdout=subprocess.DEVNULL)
    return [open(os.path.join(work, f)).read() for f in ('PHPdcl.java', 'PHPdef.java', 'PHPsym.java')]


def int_array(dcl, name):
    m = re.search(r'\b%s\[\]\s*=\s*\{(.*?)\};' % name, dcl, re.S)
    return [int(v) for v in m.group(1).replace('\n', ' ').split(',') if v.strip()]


def names(dcl):
    body = re.search(r'\bname\[\]\s*=\s*\{(.*?)\};', dcl, re.S).group(1)
    body = re.sub(r'"\s*\+\s*"', '', body)  # join the pieces of long names
    return [None] + re.findall(r'"((?:[^"\\]|\\.)*)"', body)


def encode(values):
    """Java string literal lines holding one char per value (negative values as 16-bit two's complement)."""
    out = []
    for v in values:
        c = v & 0xFFFF
        if c == 0x22:
            out.append('\\"')
        elif c == 0x5C:
            out.append('\\\\')
        elif c == 0x0A:
            out.append('\\n')  # javac reads a \u000a escape as a line break, even in a literal
        elif c == 0x0D:
            out.append('\\r')
        elif 0x20 <= c < 0x7F:
            out.append(chr(c))
        elif c < 0o400:
            out.append('\\%03o' % c)
        else:
            out.append('\\u%04x' % c)
    lines, cur = [], ''
    for piece in out:
        if len(cur) + len(piece) > 90:
            lines.append(cur)
            cur = ''
        cur += piece
    lines.append(cur)
    return lines


def java_string(var, values):
    lines = encode(values)
    body = ' +\n'.join('\t\t"%s"' % l for l in lines)
    return '\tprivate static final int[] %s = decode(\n%s);\n' % (var, body)


def main():
    jikespg = sys.argv[1] if len(sys.argv) > 1 else 'jikespg'
    work = tempfile.mkdtemp()
    try:
        dcl, defs, sym = run_jikespg(jikespg, work)
    finally:
        shutil.rmtree(work)
    const = {k: int(v) for k, v in re.findall(r'(\w+)\s*=\s*(-?\d+)', defs)}
    internal = {k: int(v) for k, v in re.findall(r'TK_(\w+)\s*=\s*(\d+)', sym)}
    src = open(SYM_FILE).read()
    ordered = re.findall(r'"([^"]*)"', re.search(r'orderedTerminalSymbols\s*=\s*\{(.*?)\}', src, re.S).group(1))
    assert len(ordered) == const['NUM_TERMINALS'] + 1 == len(internal) + 1
    to_internal = [0] + [internal[SPECIAL.get(n, n)] for n in ordered[1:]]
    to_external = [0] * len(to_internal)
    for ext, inn in enumerate(to_internal):
        to_external[inn] = ext

    rules = const['NUM_RULES']
    tables = {
        'BASE_CHECK': int_array(dcl, 'rhs') + int_array(dcl, 'check_table'),
        'BASE_ACTION': int_array(dcl, 'lhs'),
        'TERM_CHECK': int_array(dcl, 'term_check'),
        'TERM_ACTION': int_array(dcl, 'term_action'),
        'ASB': int_array(dcl, 'asb'),
        'ASR': int_array(dcl, 'asr'),
        'NASB': int_array(dcl, 'nasb'),
        'NASR': int_array(dcl, 'nasr'),
        'TERMINAL_INDEX': int_array(dcl, 'terminal_index'),
        'NON_TERMINAL_INDEX': int_array(dcl, 'non_terminal_index'),
        'TO_INTERNAL': to_internal,
        'TO_EXTERNAL': to_external,
    }
    assert len(int_array(dcl, 'rhs')) == rules + 1
    name_list = names(dcl)
    name_lines = ',\n'.join('\t\t%s' % ('null' if n is None else '"%s"' % n) for n in name_list)

    out = TEMPLATE.format(
        tables=''.join(java_string(k, v) for k, v in tables.items()),
        names=name_lines,
        eoft=to_external[const['EOFT_SYMBOL']],
        eolt=to_external[const['EOLT_SYMBOL']],
        error=to_external[const['ERROR_SYMBOL']],
        la_state_offset=const['ERROR_ACTION'] + rules,
        **const)
    with open(OUT_FILE, 'w') as f:
        f.write(out)


TEMPLATE = '''package com.ibm.p8.engine.parser.core;

import lpg.runtime.ParseTable;

/**
 * Parse table of the PHP grammar, for lpg.runtime.DeterministicParser. Generated by
 * src/main/jikespg/gen_prs.py from src/main/jikespg/php.g with jikespg; do not edit, regenerate.
 * Rule numbers are those of Rule and Parser.ruleAction. Terminals are taken and given as
 * PHPParsersym numbers; the table maps them to and from the numbers jikespg gave them.
 */
public class PHPParserprs implements ParseTable {{

	public static final int ERROR_SYMBOL = {error},
		MAX_NAME_LENGTH = {MAX_NAME_LENGTH},
		NUM_STATES = {NUM_STATES},
		NT_OFFSET = {NT_OFFSET},
		SCOPE_UBOUND = {SCOPE_UBOUND},
		SCOPE_SIZE = {SCOPE_SIZE},
		LA_STATE_OFFSET = {la_state_offset},
		MAX_LA = {MAX_LA},
		NUM_RULES = {NUM_RULES},
		NUM_TERMINALS = {NUM_TERMINALS},
		NUM_NON_TERMINALS = {NUM_NON_TERMINALS},
		NUM_SYMBOLS = {NUM_SYMBOLS},
		START_STATE = {START_STATE},
		EOFT_SYMBOL = {eoft},
		EOLT_SYMBOL = {eolt},
		ACCEPT_ACTION = {ACCEPT_ACTION},
		ERROR_ACTION = {ERROR_ACTION};

	/**
	 * Turns a table stored as a string, one char per entry, back into numbers. Entries are 16-bit
	 * two's complement, so the negative entries of the check table come back negative.
	 */
	private static int[] decode(String s) {{
		int[] a = new int[s.length()];
		for (int i = 0; i < a.length; i++) {{
			a[i] = (short) s.charAt(i);
		}}
		return a;
	}}

{tables}
	private static final String[] NAME = {{
{names}
	}};

	public final int baseCheck(int index) {{
		return BASE_CHECK[index];
	}}

	public final int rhs(int index) {{
		return BASE_CHECK[index];
	}}

	public final int baseAction(int index) {{
		return BASE_ACTION[index];
	}}

	public final int lhs(int index) {{
		return BASE_ACTION[index];
	}}

	public final int termCheck(int index) {{
		return TERM_CHECK[index];
	}}

	public final int termAction(int index) {{
		return TERM_ACTION[index];
	}}

	public final int asb(int index) {{
		return ASB[index];
	}}

	/**
	 * The expected terminals, as PHPParsersym numbers; 0 ends each list.
	 */
	public final int asr(int index) {{
		return TO_EXTERNAL[ASR[index]];
	}}

	public final int nasb(int index) {{
		return NASB[index];
	}}

	public final int nasr(int index) {{
		return NASR[index];
	}}

	/**
	 * The index into name() of the terminal with PHPParsersym number index.
	 */
	public final int terminalIndex(int index) {{
		return TERMINAL_INDEX[TO_INTERNAL[index]];
	}}

	public final int nonterminalIndex(int index) {{
		return NON_TERMINAL_INDEX[index];
	}}

	/**
	 * jikespg makes no scope tables for this grammar; the scope members only serve error repair.
	 */
	public final int scopePrefix(int index) {{
		return 0;
	}}

	public final int scopeSuffix(int index) {{
		return 0;
	}}

	public final int scopeLhs(int index) {{
		return 0;
	}}

	public final int scopeLa(int index) {{
		return 0;
	}}

	public final int scopeStateSet(int index) {{
		return 0;
	}}

	public final int scopeRhs(int index) {{
		return 0;
	}}

	public final int scopeState(int index) {{
		return 0;
	}}

	public final int inSymb(int index) {{
		return 0;
	}}

	public final String name(int index) {{
		return NAME[index];
	}}

	public final int originalState(int state) {{
		return -BASE_CHECK[state];
	}}

	public final int asi(int state) {{
		return ASB[originalState(state)];
	}}

	public final int nasi(int state) {{
		return NASB[originalState(state)];
	}}

	public final int inSymbol(int state) {{
		return 0;
	}}

	public final int ntAction(int state, int sym) {{
		return BASE_ACTION[state + sym];
	}}

	/**
	 * The action in state for the terminal with PHPParsersym number sym.
	 */
	public final int tAction(int state, int sym) {{
		int t = TO_INTERNAL[sym];
		int i = BASE_ACTION[state];
		int k = i + t;
		return TERM_ACTION[TERM_CHECK[k] == t ? k : i];
	}}

	/**
	 * The action in a look-ahead state for the terminal with PHPParsersym number sym.
	 */
	public final int lookAhead(int laState, int sym) {{
		int t = TO_INTERNAL[sym];
		int k = laState + t;
		return TERM_ACTION[TERM_CHECK[k] == t ? k : laState];
	}}

	public final int getErrorSymbol() {{
		return ERROR_SYMBOL;
	}}

	public final int getScopeUbound() {{
		return SCOPE_UBOUND;
	}}

	public final int getScopeSize() {{
		return SCOPE_SIZE;
	}}

	public final int getMaxNameLength() {{
		return MAX_NAME_LENGTH;
	}}

	public final int getNumStates() {{
		return NUM_STATES;
	}}

	public final int getNtOffset() {{
		return NT_OFFSET;
	}}

	/**
	 * Actions above ERROR_ACTION are shift-reduces (ERROR_ACTION + rule), so look-ahead states
	 * start past ERROR_ACTION + NUM_RULES.
	 */
	public final int getLaStateOffset() {{
		return LA_STATE_OFFSET;
	}}

	public final int getMaxLa() {{
		return MAX_LA;
	}}

	public final int getNumRules() {{
		return NUM_RULES;
	}}

	public final int getNumNonterminals() {{
		return NUM_NON_TERMINALS;
	}}

	public final int getNumSymbols() {{
		return NUM_SYMBOLS;
	}}

	public final int getSegmentSize() {{
		return 0;
	}}

	public final int getStartState() {{
		return START_STATE;
	}}

	/**
	 * Rule 1 derives the start symbol.
	 */
	public final int getStartSymbol() {{
		return BASE_ACTION[1];
	}}

	public final int getEoftSymbol() {{
		return EOFT_SYMBOL;
	}}

	public final int getEoltSymbol() {{
		return EOLT_SYMBOL;
	}}

	public final int getAcceptAction() {{
		return ACCEPT_ACTION;
	}}

	public final int getErrorAction() {{
		return ERROR_ACTION;
	}}

	public final boolean isNullable(int symbol) {{
		return false;
	}}

	public final boolean isValidForParser() {{
		return true;
	}}

	public final boolean getBacktrack() {{
		return false;
	}}
}}
'''

if __name__ == '__main__':
    main()
