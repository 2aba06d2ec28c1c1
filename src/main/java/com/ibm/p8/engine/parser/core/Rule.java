/*
 * Builds a fixed table of 396 rule objects and derives from it the set of symbol names that appear
 * on some rule's left-hand side. Each rule object is created once during class initialization and
 * handed out by a matching static getter. Java runs static initializers top to bottom, so the 396
 * rule fields are filled first, then the rules array copies their references, and last the static
 * block walks that array and adds each getLhs result to nonTerminals. isTerminal then classifies a
 * right-hand-side symbol by looking its name up in that shared set: a name that is any rule's
 * left-hand side counts as a non-terminal, and anything else counts as a terminal. Subclasses
 * supply the symbol names and the other per-rule values through the four abstract methods.
 */
package com.ibm.p8.engine.parser.core;

import java.util.HashSet;

/**
 * Base type of every rule instance in the table below. The first use of any static member, such as
 * a call to getRule1, triggers class initialization. That initialization constructs all 396 rule
 * objects and fills nonTerminals before the call returns, so creating the whole table happens
 * once, up front.
 */
public abstract class Rule {
	
	/**
	 * Holds each distinct left-hand-side name returned by the 396 rules, and is shared by every
	 * instance, so isTerminal answers the same way whichever rule asks. It stays null until the
	 * static block at the bottom runs, which is after every rule field and the rules array have
	 * been initialized.
	 */
	private static HashSet<String> nonTerminals;
	
	/**
	 * The name returned here is what the static block adds to nonTerminals. It therefore decides
	 * which symbols isTerminal reports as non-terminals for every rule, not only this one.
	 * Changing one rule's left-hand side changes how that name is classified wherever it appears
	 * on any right-hand side.
	 */
	public abstract String getLhs();
	
	public abstract int getSize();
	
	public abstract int getNumber();

	/**
	 * Supplies the symbol name at position rhsNumber. isTerminal passes its argument straight
	 * through, so the accepted range, and what happens on an out-of-range index, are decided by
	 * each subclass's implementation.
	 */
	public abstract String getRhs(int rhsNumber);
	
	/**
	 * Returns true when the symbol at rhsNumber is not the left-hand side of any rule in the
	 * table. For example, if some rule's getLhs returns "expr" and this rule's getRhs returns
	 * "expr" at that position, the set contains the name and the result is false. A name that no
	 * rule has as its left-hand side is not in the set, so the result is true. Call it only after
	 * class initialization has finished.
	 */
	public boolean isTerminal(int rhsNumber) {
		// The name is looked up exactly as returned. A null name is reported as terminal unless
		// some getLhs also returned null, because HashSet can store and match a single null
		// element.
		String name = getRhs(rhsNumber);
		// nonTerminals is assigned only in the static block, which runs after all the field
		// initializers above it. A call made while those initializers are still running, such as
		// one from inside a rule constructor, would dereference null here. Matching uses String
		// hashCode and equals, so names must agree exactly, including case.
		return !nonTerminals.contains(name);
	}
	
	/**
	 * Shared singleton instance of each rule.
	 */
	
	private static Rule rule1 = new Rule1();
	
	/**
	 * Returns the single Rule1 instance made during class initialization, which is the same object
	 * as rules[0]. Every call yields that same reference, so two results can be compared with ==.
	 */
	public static Rule getRule1() {
		return rule1;
	}
	
	/**
	 * Field initializers run in textual order, so this runs after rule1 and before rule3. Every
	 * rule field must sit above the rules array declaration, because the array reads these fields
	 * when its own initializer runs and would store null for any field declared below it.
	 */
	private static Rule rule2 = new Rule2();
	
	/**
	 * The same object as rules[1]. As with every getter here, there is no lazy creation and no
	 * null check; it returns whatever the field holds.
	 */
	public static Rule getRule2() {
		return rule2;
	}
	
	/**
	 * Constructing Rule3 here runs its constructor in the middle of Rule's own initialization. At
	 * that moment the fields declared lower down, such as rule4, the rules array and nonTerminals,
	 * are still null.
	 */
	private static Rule rule3 = new Rule3();
	
	public static Rule getRule3() {
		return rule3;
	}
	
	private static Rule rule4 = new Rule4();
	
	public static Rule getRule4() {
		return rule4;
	}
	
	private static Rule rule5 = new Rule5();
	
	public static Rule getRule5() {
		return rule5;
	}
	
	private static Rule rule6 = new Rule6();
	
	public static Rule getRule6() {
		return rule6;
	}
	
	private static Rule rule7 = new Rule7();
	
	public static Rule getRule7() {
		return rule7;
	}
	
	private static Rule rule8 = new Rule8();
	
	public static Rule getRule8() {
		return rule8;
	}
	
	private static Rule rule9 = new Rule9();
	
	public static Rule getRule9() {
		return rule9;
	}
	
	private static Rule rule10 = new Rule10();
	
	public static Rule getRule10() {
		return rule10;
	}
	
	private static Rule rule11 = new Rule11();
	
	public static Rule getRule11() {
		return rule11;
	}
	
	private static Rule rule12 = new Rule12();
	
	public static Rule getRule12() {
		return rule12;
	}
	
	private static Rule rule13 = new Rule13();
	
	/**
	 * The JVM finishes initializing this class before any other thread can run a static method of
	 * it. A caller on another thread therefore sees rule13 already assigned, never a half-built
	 * table.
	 */
	public static Rule getRule13() {
		return rule13;
	}
	
	private static Rule rule14 = new Rule14();
	
	public static Rule getRule14() {
		return rule14;
	}
	
	private static Rule rule15 = new Rule15();
	
	public static Rule getRule15() {
		return rule15;
	}
	
	private static Rule rule16 = new Rule16();
	
	public static Rule getRule16() {
		return rule16;
	}
	
	private static Rule rule17 = new Rule17();
	
	public static Rule getRule17() {
		return rule17;
	}
	
	private static Rule rule18 = new Rule18();
	
	public static Rule getRule18() {
		return rule18;
	}
	
	private static Rule rule19 = new Rule19();
	
	public static Rule getRule19() {
		return rule19;
	}
	
	private static Rule rule20 = new Rule20();
	
	public static Rule getRule20() {
		return rule20;
	}
	
	private static Rule rule21 = new Rule21();
	
	public static Rule getRule21() {
		return rule21;
	}
	
	private static Rule rule22 = new Rule22();
	
	public static Rule getRule22() {
		return rule22;
	}
	
	private static Rule rule23 = new Rule23();
	
	public static Rule getRule23() {
		return rule23;
	}
	
	private static Rule rule24 = new Rule24();
	
	public static Rule getRule24() {
		return rule24;
	}
	
	private static Rule rule25 = new Rule25();
	
	public static Rule getRule25() {
		return rule25;
	}
	
	private static Rule rule26 = new Rule26();
	
	public static Rule getRule26() {
		return rule26;
	}
	
	private static Rule rule27 = new Rule27();
	
	public static Rule getRule27() {
		return rule27;
	}
	
	private static Rule rule28 = new Rule28();
	
	public static Rule getRule28() {
		return rule28;
	}
	
	private static Rule rule29 = new Rule29();
	
	public static Rule getRule29() {
		return rule29;
	}
	
	private static Rule rule30 = new Rule30();
	
	public static Rule getRule30() {
		return rule30;
	}
	
	private static Rule rule31 = new Rule31();
	
	public static Rule getRule31() {
		return rule31;
	}
	
	private static Rule rule32 = new Rule32();
	
	public static Rule getRule32() {
		return rule32;
	}
	
	private static Rule rule33 = new Rule33();
	
	public static Rule getRule33() {
		return rule33;
	}
	
	private static Rule rule34 = new Rule34();
	
	public static Rule getRule34() {
		return rule34;
	}
	
	private static Rule rule35 = new Rule35();
	
	public static Rule getRule35() {
		return rule35;
	}
	
	private static Rule rule36 = new Rule36();
	
	public static Rule getRule36() {
		return rule36;
	}
	
	private static Rule rule37 = new Rule37();
	
	public static Rule getRule37() {
		return rule37;
	}
	
	private static Rule rule38 = new Rule38();
	
	public static Rule getRule38() {
		return rule38;
	}
	
	private static Rule rule39 = new Rule39();
	
	public static Rule getRule39() {
		return rule39;
	}
	
	private static Rule rule40 = new Rule40();
	
	public static Rule getRule40() {
		return rule40;
	}
	
	private static Rule rule41 = new Rule41();
	
	public static Rule getRule41() {
		return rule41;
	}
	
	private static Rule rule42 = new Rule42();
	
	public static Rule getRule42() {
		return rule42;
	}
	
	private static Rule rule43 = new Rule43();
	
	public static Rule getRule43() {
		return rule43;
	}
	
	private static Rule rule44 = new Rule44();
	
	public static Rule getRule44() {
		return rule44;
	}
	
	private static Rule rule45 = new Rule45();
	
	public static Rule getRule45() {
		return rule45;
	}
	
	private static Rule rule46 = new Rule46();
	
	public static Rule getRule46() {
		return rule46;
	}
	
	private static Rule rule47 = new Rule47();
	
	public static Rule getRule47() {
		return rule47;
	}
	
	private static Rule rule48 = new Rule48();
	
	public static Rule getRule48() {
		return rule48;
	}
	
	private static Rule rule49 = new Rule49();
	
	public static Rule getRule49() {
		return rule49;
	}
	
	private static Rule rule50 = new Rule50();
	
	public static Rule getRule50() {
		return rule50;
	}
	
	private static Rule rule51 = new Rule51();
	
	public static Rule getRule51() {
		return rule51;
	}
	
	private static Rule rule52 = new Rule52();
	
	public static Rule getRule52() {
		return rule52;
	}
	
	private static Rule rule53 = new Rule53();
	
	public static Rule getRule53() {
		return rule53;
	}
	
	private static Rule rule54 = new Rule54();
	
	public static Rule getRule54() {
		return rule54;
	}
	
	private static Rule rule55 = new Rule55();
	
	public static Rule getRule55() {
		return rule55;
	}
	
	private static Rule rule56 = new Rule56();
	
	public static Rule getRule56() {
		return rule56;
	}
	
	private static Rule rule57 = new Rule57();
	
	public static Rule getRule57() {
		return rule57;
	}
	
	private static Rule rule58 = new Rule58();
	
	public static Rule getRule58() {
		return rule58;
	}
	
	private static Rule rule59 = new Rule59();
	
	public static Rule getRule59() {
		return rule59;
	}
	
	private static Rule rule60 = new Rule60();
	
	public static Rule getRule60() {
		return rule60;
	}
	
	private static Rule rule61 = new Rule61();
	
	public static Rule getRule61() {
		return rule61;
	}
	
	private static Rule rule62 = new Rule62();
	
	public static Rule getRule62() {
		return rule62;
	}
	
	private static Rule rule63 = new Rule63();
	
	public static Rule getRule63() {
		return rule63;
	}
	
	private static Rule rule64 = new Rule64();
	
	public static Rule getRule64() {
		return rule64;
	}
	
	private static Rule rule65 = new Rule65();
	
	public static Rule getRule65() {
		return rule65;
	}
	
	private static Rule rule66 = new Rule66();
	
	public static Rule getRule66() {
		return rule66;
	}
	
	private static Rule rule67 = new Rule67();
	
	public static Rule getRule67() {
		return rule67;
	}
	
	private static Rule rule68 = new Rule68();
	
	public static Rule getRule68() {
		return rule68;
	}
	
	private static Rule rule69 = new Rule69();
	
	public static Rule getRule69() {
		return rule69;
	}
	
	private static Rule rule70 = new Rule70();
	
	public static Rule getRule70() {
		return rule70;
	}
	
	private static Rule rule71 = new Rule71();
	
	public static Rule getRule71() {
		return rule71;
	}
	
	private static Rule rule72 = new Rule72();
	
	public static Rule getRule72() {
		return rule72;
	}
	
	private static Rule rule73 = new Rule73();
	
	public static Rule getRule73() {
		return rule73;
	}
	
	private static Rule rule74 = new Rule74();
	
	public static Rule getRule74() {
		return rule74;
	}
	
	private static Rule rule75 = new Rule75();
	
	public static Rule getRule75() {
		return rule75;
	}
	
	private static Rule rule76 = new Rule76();
	
	public static Rule getRule76() {
		return rule76;
	}
	
	private static Rule rule77 = new Rule77();
	
	public static Rule getRule77() {
		return rule77;
	}
	
	private static Rule rule78 = new Rule78();
	
	public static Rule getRule78() {
		return rule78;
	}
	
	private static Rule rule79 = new Rule79();
	
	public static Rule getRule79() {
		return rule79;
	}
	
	private static Rule rule80 = new Rule80();
	
	public static Rule getRule80() {
		return rule80;
	}
	
	private static Rule rule81 = new Rule81();
	
	public static Rule getRule81() {
		return rule81;
	}
	
	private static Rule rule82 = new Rule82();
	
	public static Rule getRule82() {
		return rule82;
	}
	
	private static Rule rule83 = new Rule83();
	
	public static Rule getRule83() {
		return rule83;
	}
	
	private static Rule rule84 = new Rule84();
	
	public static Rule getRule84() {
		return rule84;
	}
	
	private static Rule rule85 = new Rule85();
	
	public static Rule getRule85() {
		return rule85;
	}
	
	private static Rule rule86 = new Rule86();
	
	public static Rule getRule86() {
		return rule86;
	}
	
	private static Rule rule87 = new Rule87();
	
	public static Rule getRule87() {
		return rule87;
	}
	
	private static Rule rule88 = new Rule88();
	
	public static Rule getRule88() {
		return rule88;
	}
	
	private static Rule rule89 = new Rule89();
	
	public static Rule getRule89() {
		return rule89;
	}
	
	private static Rule rule90 = new Rule90();
	
	public static Rule getRule90() {
		return rule90;
	}
	
	private static Rule rule91 = new Rule91();
	
	public static Rule getRule91() {
		return rule91;
	}
	
	private static Rule rule92 = new Rule92();
	
	public static Rule getRule92() {
		return rule92;
	}
	
	private static Rule rule93 = new Rule93();
	
	public static Rule getRule93() {
		return rule93;
	}
	
	private static Rule rule94 = new Rule94();
	
	public static Rule getRule94() {
		return rule94;
	}
	
	private static Rule rule95 = new Rule95();
	
	public static Rule getRule95() {
		return rule95;
	}
	
	private static Rule rule96 = new Rule96();
	
	public static Rule getRule96() {
		return rule96;
	}
	
	private static Rule rule97 = new Rule97();
	
	public static Rule getRule97() {
		return rule97;
	}
	
	private static Rule rule98 = new Rule98();
	
	public static Rule getRule98() {
		return rule98;
	}
	
	private static Rule rule99 = new Rule99();
	
	public static Rule getRule99() {
		return rule99;
	}
	
	/**
	 * Index arithmetic for the table below: rule100 sits at rules[99], because the array starts at
	 * index 0 while the field names start at 1.
	 */
	private static Rule rule100 = new Rule100();
	
	public static Rule getRule100() {
		return rule100;
	}
	
	private static Rule rule101 = new Rule101();
	
	public static Rule getRule101() {
		return rule101;
	}
	
	private static Rule rule102 = new Rule102();
	
	public static Rule getRule102() {
		return rule102;
	}
	
	private static Rule rule103 = new Rule103();
	
	public static Rule getRule103() {
		return rule103;
	}
	
	private static Rule rule104 = new Rule104();
	
	public static Rule getRule104() {
		return rule104;
	}
	
	private static Rule rule105 = new Rule105();
	
	public static Rule getRule105() {
		return rule105;
	}
	
	private static Rule rule106 = new Rule106();
	
	public static Rule getRule106() {
		return rule106;
	}
	
	private static Rule rule107 = new Rule107();
	
	public static Rule getRule107() {
		return rule107;
	}
	
	private static Rule rule108 = new Rule108();
	
	public static Rule getRule108() {
		return rule108;
	}
	
	private static Rule rule109 = new Rule109();
	
	public static Rule getRule109() {
		return rule109;
	}
	
	private static Rule rule110 = new Rule110();
	
	public static Rule getRule110() {
		return rule110;
	}
	
	private static Rule rule111 = new Rule111();
	
	public static Rule getRule111() {
		return rule111;
	}
	
	private static Rule rule112 = new Rule112();
	
	public static Rule getRule112() {
		return rule112;
	}
	
	private static Rule rule113 = new Rule113();
	
	public static Rule getRule113() {
		return rule113;
	}
	
	private static Rule rule114 = new Rule114();
	
	public static Rule getRule114() {
		return rule114;
	}
	
	private static Rule rule115 = new Rule115();
	
	public static Rule getRule115() {
		return rule115;
	}
	
	private static Rule rule116 = new Rule116();
	
	public static Rule getRule116() {
		return rule116;
	}
	
	private static Rule rule117 = new Rule117();
	
	public static Rule getRule117() {
		return rule117;
	}
	
	private static Rule rule118 = new Rule118();
	
	public static Rule getRule118() {
		return rule118;
	}
	
	private static Rule rule119 = new Rule119();
	
	public static Rule getRule119() {
		return rule119;
	}
	
	private static Rule rule120 = new Rule120();
	
	public static Rule getRule120() {
		return rule120;
	}
	
	private static Rule rule121 = new Rule121();
	
	public static Rule getRule121() {
		return rule121;
	}
	
	private static Rule rule122 = new Rule122();
	
	public static Rule getRule122() {
		return rule122;
	}
	
	private static Rule rule123 = new Rule123();
	
	public static Rule getRule123() {
		return rule123;
	}
	
	private static Rule rule124 = new Rule124();
	
	public static Rule getRule124() {
		return rule124;
	}
	
	private static Rule rule125 = new Rule125();
	
	public static Rule getRule125() {
		return rule125;
	}
	
	private static Rule rule126 = new Rule126();
	
	public static Rule getRule126() {
		return rule126;
	}
	
	private static Rule rule127 = new Rule127();
	
	public static Rule getRule127() {
		return rule127;
	}
	
	private static Rule rule128 = new Rule128();
	
	public static Rule getRule128() {
		return rule128;
	}
	
	private static Rule rule129 = new Rule129();
	
	public static Rule getRule129() {
		return rule129;
	}
	
	/**
	 * Created eagerly like all the others, even if a caller never asks for rule130. The cost of
	 * each constructor is paid once, during class initialization.
	 */
	private static Rule rule130 = new Rule130();
	
	public static Rule getRule130() {
		return rule130;
	}
	
	private static Rule rule131 = new Rule131();
	
	public static Rule getRule131() {
		return rule131;
	}
	
	private static Rule rule132 = new Rule132();
	
	public static Rule getRule132() {
		return rule132;
	}
	
	private static Rule rule133 = new Rule133();
	
	public static Rule getRule133() {
		return rule133;
	}
	
	private static Rule rule134 = new Rule134();
	
	public static Rule getRule134() {
		return rule134;
	}
	
	private static Rule rule135 = new Rule135();
	
	public static Rule getRule135() {
		return rule135;
	}
	
	private static Rule rule136 = new Rule136();
	
	public static Rule getRule136() {
		return rule136;
	}
	
	private static Rule rule137 = new Rule137();
	
	public static Rule getRule137() {
		return rule137;
	}
	
	private static Rule rule138 = new Rule138();
	
	public static Rule getRule138() {
		return rule138;
	}
	
	private static Rule rule139 = new Rule139();
	
	public static Rule getRule139() {
		return rule139;
	}
	
	private static Rule rule140 = new Rule140();
	
	public static Rule getRule140() {
		return rule140;
	}
	
	private static Rule rule141 = new Rule141();
	
	public static Rule getRule141() {
		return rule141;
	}
	
	private static Rule rule142 = new Rule142();
	
	public static Rule getRule142() {
		return rule142;
	}
	
	private static Rule rule143 = new Rule143();
	
	public static Rule getRule143() {
		return rule143;
	}
	
	private static Rule rule144 = new Rule144();
	
	public static Rule getRule144() {
		return rule144;
	}
	
	private static Rule rule145 = new Rule145();
	
	public static Rule getRule145() {
		return rule145;
	}
	
	private static Rule rule146 = new Rule146();
	
	public static Rule getRule146() {
		return rule146;
	}
	
	private static Rule rule147 = new Rule147();
	
	public static Rule getRule147() {
		return rule147;
	}
	
	private static Rule rule148 = new Rule148();
	
	public static Rule getRule148() {
		return rule148;
	}
	
	private static Rule rule149 = new Rule149();
	
	public static Rule getRule149() {
		return rule149;
	}
	
	private static Rule rule150 = new Rule150();
	
	public static Rule getRule150() {
		return rule150;
	}
	
	private static Rule rule151 = new Rule151();
	
	public static Rule getRule151() {
		return rule151;
	}
	
	private static Rule rule152 = new Rule152();
	
	public static Rule getRule152() {
		return rule152;
	}
	
	private static Rule rule153 = new Rule153();
	
	public static Rule getRule153() {
		return rule153;
	}
	
	private static Rule rule154 = new Rule154();
	
	public static Rule getRule154() {
		return rule154;
	}
	
	private static Rule rule155 = new Rule155();
	
	public static Rule getRule155() {
		return rule155;
	}
	
	private static Rule rule156 = new Rule156();
	
	public static Rule getRule156() {
		return rule156;
	}
	
	private static Rule rule157 = new Rule157();
	
	public static Rule getRule157() {
		return rule157;
	}
	
	private static Rule rule158 = new Rule158();
	
	public static Rule getRule158() {
		return rule158;
	}
	
	private static Rule rule159 = new Rule159();
	
	public static Rule getRule159() {
		return rule159;
	}
	
	private static Rule rule160 = new Rule160();
	
	public static Rule getRule160() {
		return rule160;
	}
	
	private static Rule rule161 = new Rule161();
	
	public static Rule getRule161() {
		return rule161;
	}
	
	private static Rule rule162 = new Rule162();
	
	public static Rule getRule162() {
		return rule162;
	}
	
	private static Rule rule163 = new Rule163();
	
	public static Rule getRule163() {
		return rule163;
	}
	
	/**
	 * Because the field is static, one instance serves every caller of getRule164. Any state a
	 * rule subclass keeps in its own fields is therefore shared by all those callers.
	 */
	private static Rule rule164 = new Rule164();
	
	public static Rule getRule164() {
		return rule164;
	}
	
	private static Rule rule165 = new Rule165();
	
	public static Rule getRule165() {
		return rule165;
	}
	
	private static Rule rule166 = new Rule166();
	
	public static Rule getRule166() {
		return rule166;
	}
	
	private static Rule rule167 = new Rule167();
	
	public static Rule getRule167() {
		return rule167;
	}
	
	private static Rule rule168 = new Rule168();
	
	public static Rule getRule168() {
		return rule168;
	}
	
	private static Rule rule169 = new Rule169();
	
	public static Rule getRule169() {
		return rule169;
	}
	
	private static Rule rule170 = new Rule170();
	
	public static Rule getRule170() {
		return rule170;
	}
	
	private static Rule rule171 = new Rule171();
	
	public static Rule getRule171() {
		return rule171;
	}
	
	private static Rule rule172 = new Rule172();
	
	public static Rule getRule172() {
		return rule172;
	}
	
	private static Rule rule173 = new Rule173();
	
	public static Rule getRule173() {
		return rule173;
	}
	
	private static Rule rule174 = new Rule174();
	
	public static Rule getRule174() {
		return rule174;
	}
	
	private static Rule rule175 = new Rule175();
	
	public static Rule getRule175() {
		return rule175;
	}
	
	private static Rule rule176 = new Rule176();
	
	public static Rule getRule176() {
		return rule176;
	}
	
	private static Rule rule177 = new Rule177();
	
	public static Rule getRule177() {
		return rule177;
	}
	
	private static Rule rule178 = new Rule178();
	
	public static Rule getRule178() {
		return rule178;
	}
	
	private static Rule rule179 = new Rule179();
	
	public static Rule getRule179() {
		return rule179;
	}
	
	private static Rule rule180 = new Rule180();
	
	public static Rule getRule180() {
		return rule180;
	}
	
	private static Rule rule181 = new Rule181();
	
	public static Rule getRule181() {
		return rule181;
	}
	
	private static Rule rule182 = new Rule182();
	
	public static Rule getRule182() {
		return rule182;
	}
	
	private static Rule rule183 = new Rule183();
	
	public static Rule getRule183() {
		return rule183;
	}
	
	private static Rule rule184 = new Rule184();
	
	public static Rule getRule184() {
		return rule184;
	}
	
	private static Rule rule185 = new Rule185();
	
	public static Rule getRule185() {
		return rule185;
	}
	
	private static Rule rule186 = new Rule186();
	
	public static Rule getRule186() {
		return rule186;
	}
	
	private static Rule rule187 = new Rule187();
	
	public static Rule getRule187() {
		return rule187;
	}
	
	private static Rule rule188 = new Rule188();
	
	public static Rule getRule188() {
		return rule188;
	}
	
	private static Rule rule189 = new Rule189();
	
	public static Rule getRule189() {
		return rule189;
	}
	
	private static Rule rule190 = new Rule190();
	
	public static Rule getRule190() {
		return rule190;
	}
	
	private static Rule rule191 = new Rule191();
	
	public static Rule getRule191() {
		return rule191;
	}
	
	private static Rule rule192 = new Rule192();
	
	public static Rule getRule192() {
		return rule192;
	}
	
	private static Rule rule193 = new Rule193();
	
	public static Rule getRule193() {
		return rule193;
	}
	
	private static Rule rule194 = new Rule194();
	
	public static Rule getRule194() {
		return rule194;
	}
	
	private static Rule rule195 = new Rule195();
	
	public static Rule getRule195() {
		return rule195;
	}
	
	private static Rule rule196 = new Rule196();
	
	public static Rule getRule196() {
		return rule196;
	}
	
	private static Rule rule197 = new Rule197();
	
	public static Rule getRule197() {
		return rule197;
	}
	
	private static Rule rule198 = new Rule198();
	
	public static Rule getRule198() {
		return rule198;
	}
	
	private static Rule rule199 = new Rule199();
	
	public static Rule getRule199() {
		return rule199;
	}
	
	/**
	 * Adding a rule takes three matching edits: a field here, a getter, and an entry in the rules
	 * array. A field left out of the array still has a working getter, but its left-hand side
	 * never reaches nonTerminals. isTerminal would then call that name a terminal wherever it
	 * appears.
	 */
	private static Rule rule200 = new Rule200();
	
	/**
	 * Returns the same object that rules[199] refers to.
	 */
	public static Rule getRule200() {
		return rule200;
	}
	
	private static Rule rule201 = new Rule201();
	
	public static Rule getRule201() {
		return rule201;
	}
	
	private static Rule rule202 = new Rule202();
	
	public static Rule getRule202() {
		return rule202;
	}
	
	private static Rule rule203 = new Rule203();
	
	public static Rule getRule203() {
		return rule203;
	}
	
	private static Rule rule204 = new Rule204();
	
	public static Rule getRule204() {
		return rule204;
	}
	
	private static Rule rule205 = new Rule205();
	
	public static Rule getRule205() {
		return rule205;
	}
	
	private static Rule rule206 = new Rule206();
	
	public static Rule getRule206() {
		return rule206;
	}
	
	private static Rule rule207 = new Rule207();
	
	public static Rule getRule207() {
		return rule207;
	}
	
	private static Rule rule208 = new Rule208();
	
	public static Rule getRule208() {
		return rule208;
	}
	
	private static Rule rule209 = new Rule209();
	
	public static Rule getRule209() {
		return rule209;
	}
	
	private static Rule rule210 = new Rule210();
	
	public static Rule getRule210() {
		return rule210;
	}
	
	private static Rule rule211 = new Rule211();
	
	public static Rule getRule211() {
		return rule211;
	}
	
	private static Rule rule212 = new Rule212();
	
	public static Rule getRule212() {
		return rule212;
	}
	
	private static Rule rule213 = new Rule213();
	
	public static Rule getRule213() {
		return rule213;
	}
	
	private static Rule rule214 = new Rule214();
	
	public static Rule getRule214() {
		return rule214;
	}
	
	private static Rule rule215 = new Rule215();
	
	public static Rule getRule215() {
		return rule215;
	}
	
	private static Rule rule216 = new Rule216();
	
	public static Rule getRule216() {
		return rule216;
	}
	
	private static Rule rule217 = new Rule217();
	
	public static Rule getRule217() {
		return rule217;
	}
	
	private static Rule rule218 = new Rule218();
	
	public static Rule getRule218() {
		return rule218;
	}
	
	private static Rule rule219 = new Rule219();
	
	public static Rule getRule219() {
		return rule219;
	}
	
	private static Rule rule220 = new Rule220();
	
	public static Rule getRule220() {
		return rule220;
	}
	
	private static Rule rule221 = new Rule221();
	
	public static Rule getRule221() {
		return rule221;
	}
	
	private static Rule rule222 = new Rule222();
	
	public static Rule getRule222() {
		return rule222;
	}
	
	private static Rule rule223 = new Rule223();
	
	public static Rule getRule223() {
		return rule223;
	}
	
	private static Rule rule224 = new Rule224();
	
	public static Rule getRule224() {
		return rule224;
	}
	
	private static Rule rule225 = new Rule225();
	
	public static Rule getRule225() {
		return rule225;
	}
	
	private static Rule rule226 = new Rule226();
	
	public static Rule getRule226() {
		return rule226;
	}
	
	private static Rule rule227 = new Rule227();
	
	public static Rule getRule227() {
		return rule227;
	}
	
	private static Rule rule228 = new Rule228();
	
	public static Rule getRule228() {
		return rule228;
	}
	
	private static Rule rule229 = new Rule229();
	
	public static Rule getRule229() {
		return rule229;
	}
	
	private static Rule rule230 = new Rule230();
	
	public static Rule getRule230() {
		return rule230;
	}
	
	private static Rule rule231 = new Rule231();
	
	public static Rule getRule231() {
		return rule231;
	}
	
	private static Rule rule232 = new Rule232();
	
	public static Rule getRule232() {
		return rule232;
	}
	
	private static Rule rule233 = new Rule233();
	
	public static Rule getRule233() {
		return rule233;
	}
	
	private static Rule rule234 = new Rule234();
	
	public static Rule getRule234() {
		return rule234;
	}
	
	private static Rule rule235 = new Rule235();
	
	public static Rule getRule235() {
		return rule235;
	}
	
	private static Rule rule236 = new Rule236();
	
	public static Rule getRule236() {
		return rule236;
	}
	
	private static Rule rule237 = new Rule237();
	
	public static Rule getRule237() {
		return rule237;
	}
	
	private static Rule rule238 = new Rule238();
	
	public static Rule getRule238() {
		return rule238;
	}
	
	private static Rule rule239 = new Rule239();
	
	public static Rule getRule239() {
		return rule239;
	}
	
	private static Rule rule240 = new Rule240();
	
	public static Rule getRule240() {
		return rule240;
	}
	
	private static Rule rule241 = new Rule241();
	
	public static Rule getRule241() {
		return rule241;
	}
	
	private static Rule rule242 = new Rule242();
	
	public static Rule getRule242() {
		return rule242;
	}
	
	private static Rule rule243 = new Rule243();
	
	public static Rule getRule243() {
		return rule243;
	}
	
	private static Rule rule244 = new Rule244();
	
	public static Rule getRule244() {
		return rule244;
	}
	
	private static Rule rule245 = new Rule245();
	
	public static Rule getRule245() {
		return rule245;
	}
	
	private static Rule rule246 = new Rule246();
	
	public static Rule getRule246() {
		return rule246;
	}
	
	private static Rule rule247 = new Rule247();
	
	public static Rule getRule247() {
		return rule247;
	}
	
	private static Rule rule248 = new Rule248();
	
	public static Rule getRule248() {
		return rule248;
	}
	
	private static Rule rule249 = new Rule249();
	
	public static Rule getRule249() {
		return rule249;
	}
	
	private static Rule rule250 = new Rule250();
	
	public static Rule getRule250() {
		return rule250;
	}
	
	private static Rule rule251 = new Rule251();
	
	public static Rule getRule251() {
		return rule251;
	}
	
	private static Rule rule252 = new Rule252();
	
	public static Rule getRule252() {
		return rule252;
	}
	
	private static Rule rule253 = new Rule253();
	
	public static Rule getRule253() {
		return rule253;
	}
	
	private static Rule rule254 = new Rule254();
	
	public static Rule getRule254() {
		return rule254;
	}
	
	private static Rule rule255 = new Rule255();
	
	public static Rule getRule255() {
		return rule255;
	}
	
	private static Rule rule256 = new Rule256();
	
	public static Rule getRule256() {
		return rule256;
	}
	
	private static Rule rule257 = new Rule257();
	
	public static Rule getRule257() {
		return rule257;
	}
	
	private static Rule rule258 = new Rule258();
	
	public static Rule getRule258() {
		return rule258;
	}
	
	private static Rule rule259 = new Rule259();
	
	public static Rule getRule259() {
		return rule259;
	}
	
	private static Rule rule260 = new Rule260();
	
	public static Rule getRule260() {
		return rule260;
	}
	
	private static Rule rule261 = new Rule261();
	
	public static Rule getRule261() {
		return rule261;
	}
	
	private static Rule rule262 = new Rule262();
	
	public static Rule getRule262() {
		return rule262;
	}
	
	private static Rule rule263 = new Rule263();
	
	public static Rule getRule263() {
		return rule263;
	}
	
	/**
	 * The field is not final, but it is private and only this initializer assigns it. Its value
	 * therefore stays fixed after class initialization.
	 */
	private static Rule rule264 = new Rule264();
	
	public static Rule getRule264() {
		return rule264;
	}
	
	private static Rule rule265 = new Rule265();
	
	public static Rule getRule265() {
		return rule265;
	}
	
	private static Rule rule266 = new Rule266();
	
	public static Rule getRule266() {
		return rule266;
	}
	
	private static Rule rule267 = new Rule267();
	
	public static Rule getRule267() {
		return rule267;
	}
	
	private static Rule rule268 = new Rule268();
	
	public static Rule getRule268() {
		return rule268;
	}
	
	private static Rule rule269 = new Rule269();
	
	public static Rule getRule269() {
		return rule269;
	}
	
	private static Rule rule270 = new Rule270();
	
	public static Rule getRule270() {
		return rule270;
	}
	
	private static Rule rule271 = new Rule271();
	
	public static Rule getRule271() {
		return rule271;
	}
	
	private static Rule rule272 = new Rule272();
	
	public static Rule getRule272() {
		return rule272;
	}
	
	private static Rule rule273 = new Rule273();
	
	public static Rule getRule273() {
		return rule273;
	}
	
	private static Rule rule274 = new Rule274();
	
	public static Rule getRule274() {
		return rule274;
	}
	
	private static Rule rule275 = new Rule275();
	
	public static Rule getRule275() {
		return rule275;
	}
	
	private static Rule rule276 = new Rule276();
	
	public static Rule getRule276() {
		return rule276;
	}
	
	private static Rule rule277 = new Rule277();
	
	public static Rule getRule277() {
		return rule277;
	}
	
	private static Rule rule278 = new Rule278();
	
	public static Rule getRule278() {
		return rule278;
	}
	
	private static Rule rule279 = new Rule279();
	
	public static Rule getRule279() {
		return rule279;
	}
	
	private static Rule rule280 = new Rule280();
	
	public static Rule getRule280() {
		return rule280;
	}
	
	private static Rule rule281 = new Rule281();
	
	public static Rule getRule281() {
		return rule281;
	}
	
	private static Rule rule282 = new Rule282();
	
	public static Rule getRule282() {
		return rule282;
	}
	
	private static Rule rule283 = new Rule283();
	
	public static Rule getRule283() {
		return rule283;
	}
	
	private static Rule rule284 = new Rule284();
	
	public static Rule getRule284() {
		return rule284;
	}
	
	private static Rule rule285 = new Rule285();
	
	public static Rule getRule285() {
		return rule285;
	}
	
	private static Rule rule286 = new Rule286();
	
	public static Rule getRule286() {
		return rule286;
	}
	
	private static Rule rule287 = new Rule287();
	
	public static Rule getRule287() {
		return rule287;
	}
	
	private static Rule rule288 = new Rule288();
	
	public static Rule getRule288() {
		return rule288;
	}
	
	private static Rule rule289 = new Rule289();
	
	public static Rule getRule289() {
		return rule289;
	}
	
	private static Rule rule290 = new Rule290();
	
	public static Rule getRule290() {
		return rule290;
	}
	
	private static Rule rule291 = new Rule291();
	
	public static Rule getRule291() {
		return rule291;
	}
	
	private static Rule rule292 = new Rule292();
	
	public static Rule getRule292() {
		return rule292;
	}
	
	private static Rule rule293 = new Rule293();
	
	public static Rule getRule293() {
		return rule293;
	}
	
	private static Rule rule294 = new Rule294();
	
	public static Rule getRule294() {
		return rule294;
	}
	
	private static Rule rule295 = new Rule295();
	
	public static Rule getRule295() {
		return rule295;
	}
	
	private static Rule rule296 = new Rule296();
	
	public static Rule getRule296() {
		return rule296;
	}
	
	private static Rule rule297 = new Rule297();
	
	public static Rule getRule297() {
		return rule297;
	}
	
	private static Rule rule298 = new Rule298();
	
	public static Rule getRule298() {
		return rule298;
	}
	
	private static Rule rule299 = new Rule299();
	
	public static Rule getRule299() {
		return rule299;
	}
	
	/**
	 * Built after the 299 rules above it and before the 96 below. A call such as getRule301 made
	 * from inside a rule constructor during initialization would return null until that field's
	 * initializer has run.
	 */
	private static Rule rule300 = new Rule300();
	
	public static Rule getRule300() {
		return rule300;
	}
	
	private static Rule rule301 = new Rule301();
	
	public static Rule getRule301() {
		return rule301;
	}
	
	private static Rule rule302 = new Rule302();
	
	public static Rule getRule302() {
		return rule302;
	}
	
	private static Rule rule303 = new Rule303();
	
	public static Rule getRule303() {
		return rule303;
	}
	
	private static Rule rule304 = new Rule304();
	
	public static Rule getRule304() {
		return rule304;
	}
	
	private static Rule rule305 = new Rule305();
	
	public static Rule getRule305() {
		return rule305;
	}
	
	private static Rule rule306 = new Rule306();
	
	public static Rule getRule306() {
		return rule306;
	}
	
	private static Rule rule307 = new Rule307();
	
	public static Rule getRule307() {
		return rule307;
	}
	
	private static Rule rule308 = new Rule308();
	
	public static Rule getRule308() {
		return rule308;
	}
	
	private static Rule rule309 = new Rule309();
	
	public static Rule getRule309() {
		return rule309;
	}
	
	private static Rule rule310 = new Rule310();
	
	public static Rule getRule310() {
		return rule310;
	}
	
	private static Rule rule311 = new Rule311();
	
	public static Rule getRule311() {
		return rule311;
	}
	
	private static Rule rule312 = new Rule312();
	
	public static Rule getRule312() {
		return rule312;
	}
	
	private static Rule rule313 = new Rule313();
	
	public static Rule getRule313() {
		return rule313;
	}
	
	private static Rule rule314 = new Rule314();
	
	public static Rule getRule314() {
		return rule314;
	}
	
	private static Rule rule315 = new Rule315();
	
	public static Rule getRule315() {
		return rule315;
	}
	
	private static Rule rule316 = new Rule316();
	
	public static Rule getRule316() {
		return rule316;
	}
	
	private static Rule rule317 = new Rule317();
	
	public static Rule getRule317() {
		return rule317;
	}
	
	private static Rule rule318 = new Rule318();
	
	public static Rule getRule318() {
		return rule318;
	}
	
	private static Rule rule319 = new Rule319();
	
	public static Rule getRule319() {
		return rule319;
	}
	
	private static Rule rule320 = new Rule320();
	
	public static Rule getRule320() {
		return rule320;
	}
	
	private static Rule rule321 = new Rule321();
	
	public static Rule getRule321() {
		return rule321;
	}
	
	private static Rule rule322 = new Rule322();
	
	public static Rule getRule322() {
		return rule322;
	}
	
	private static Rule rule323 = new Rule323();
	
	public static Rule getRule323() {
		return rule323;
	}
	
	private static Rule rule324 = new Rule324();
	
	public static Rule getRule324() {
		return rule324;
	}
	
	private static Rule rule325 = new Rule325();
	
	public static Rule getRule325() {
		return rule325;
	}
	
	private static Rule rule326 = new Rule326();
	
	public static Rule getRule326() {
		return rule326;
	}
	
	private static Rule rule327 = new Rule327();
	
	public static Rule getRule327() {
		return rule327;
	}
	
	private static Rule rule328 = new Rule328();
	
	public static Rule getRule328() {
		return rule328;
	}
	
	private static Rule rule329 = new Rule329();
	
	public static Rule getRule329() {
		return rule329;
	}
	
	/**
	 * The field and getter are typed as Rule, so callers of getRule330 see only the Rule methods.
	 * Any member that exists only on the subclass needs a cast.
	 */
	private static Rule rule330 = new Rule330();
	
	public static Rule getRule330() {
		return rule330;
	}
	
	private static Rule rule331 = new Rule331();
	
	public static Rule getRule331() {
		return rule331;
	}
	
	private static Rule rule332 = new Rule332();
	
	public static Rule getRule332() {
		return rule332;
	}
	
	private static Rule rule333 = new Rule333();
	
	public static Rule getRule333() {
		return rule333;
	}
	
	private static Rule rule334 = new Rule334();
	
	public static Rule getRule334() {
		return rule334;
	}
	
	private static Rule rule335 = new Rule335();
	
	public static Rule getRule335() {
		return rule335;
	}
	
	private static Rule rule336 = new Rule336();
	
	public static Rule getRule336() {
		return rule336;
	}
	
	private static Rule rule337 = new Rule337();
	
	public static Rule getRule337() {
		return rule337;
	}
	
	private static Rule rule338 = new Rule338();
	
	public static Rule getRule338() {
		return rule338;
	}
	
	private static Rule rule339 = new Rule339();
	
	public static Rule getRule339() {
		return rule339;
	}
	
	private static Rule rule340 = new Rule340();
	
	public static Rule getRule340() {
		return rule340;
	}
	
	private static Rule rule341 = new Rule341();
	
	public static Rule getRule341() {
		return rule341;
	}
	
	private static Rule rule342 = new Rule342();
	
	public static Rule getRule342() {
		return rule342;
	}
	
	private static Rule rule343 = new Rule343();
	
	public static Rule getRule343() {
		return rule343;
	}
	
	private static Rule rule344 = new Rule344();
	
	public static Rule getRule344() {
		return rule344;
	}
	
	private static Rule rule345 = new Rule345();
	
	public static Rule getRule345() {
		return rule345;
	}
	
	private static Rule rule346 = new Rule346();
	
	public static Rule getRule346() {
		return rule346;
	}
	
	private static Rule rule347 = new Rule347();
	
	public static Rule getRule347() {
		return rule347;
	}
	
	private static Rule rule348 = new Rule348();
	
	public static Rule getRule348() {
		return rule348;
	}
	
	private static Rule rule349 = new Rule349();
	
	public static Rule getRule349() {
		return rule349;
	}
	
	private static Rule rule350 = new Rule350();
	
	public static Rule getRule350() {
		return rule350;
	}
	
	private static Rule rule351 = new Rule351();
	
	public static Rule getRule351() {
		return rule351;
	}
	
	private static Rule rule352 = new Rule352();
	
	public static Rule getRule352() {
		return rule352;
	}
	
	private static Rule rule353 = new Rule353();
	
	public static Rule getRule353() {
		return rule353;
	}
	
	private static Rule rule354 = new Rule354();
	
	public static Rule getRule354() {
		return rule354;
	}
	
	private static Rule rule355 = new Rule355();
	
	public static Rule getRule355() {
		return rule355;
	}
	
	private static Rule rule356 = new Rule356();
	
	public static Rule getRule356() {
		return rule356;
	}
	
	private static Rule rule357 = new Rule357();
	
	public static Rule getRule357() {
		return rule357;
	}
	
	private static Rule rule358 = new Rule358();
	
	public static Rule getRule358() {
		return rule358;
	}
	
	private static Rule rule359 = new Rule359();
	
	public static Rule getRule359() {
		return rule359;
	}
	
	private static Rule rule360 = new Rule360();
	
	public static Rule getRule360() {
		return rule360;
	}
	
	private static Rule rule361 = new Rule361();
	
	public static Rule getRule361() {
		return rule361;
	}
	
	private static Rule rule362 = new Rule362();
	
	public static Rule getRule362() {
		return rule362;
	}
	
	private static Rule rule363 = new Rule363();
	
	public static Rule getRule363() {
		return rule363;
	}
	
	private static Rule rule364 = new Rule364();
	
	public static Rule getRule364() {
		return rule364;
	}
	
	private static Rule rule365 = new Rule365();
	
	public static Rule getRule365() {
		return rule365;
	}
	
	private static Rule rule366 = new Rule366();
	
	public static Rule getRule366() {
		return rule366;
	}
	
	private static Rule rule367 = new Rule367();
	
	public static Rule getRule367() {
		return rule367;
	}
	
	private static Rule rule368 = new Rule368();
	
	public static Rule getRule368() {
		return rule368;
	}
	
	private static Rule rule369 = new Rule369();
	
	public static Rule getRule369() {
		return rule369;
	}
	
	private static Rule rule370 = new Rule370();
	
	public static Rule getRule370() {
		return rule370;
	}
	
	private static Rule rule371 = new Rule371();
	
	public static Rule getRule371() {
		return rule371;
	}
	
	private static Rule rule372 = new Rule372();
	
	public static Rule getRule372() {
		return rule372;
	}
	
	private static Rule rule373 = new Rule373();
	
	public static Rule getRule373() {
		return rule373;
	}
	
	private static Rule rule374 = new Rule374();
	
	public static Rule getRule374() {
		return rule374;
	}
	
	private static Rule rule375 = new Rule375();
	
	public static Rule getRule375() {
		return rule375;
	}
	
	private static Rule rule376 = new Rule376();
	
	public static Rule getRule376() {
		return rule376;
	}
	
	private static Rule rule377 = new Rule377();
	
	public static Rule getRule377() {
		return rule377;
	}
	
	private static Rule rule378 = new Rule378();
	
	public static Rule getRule378() {
		return rule378;
	}
	
	private static Rule rule379 = new Rule379();
	
	public static Rule getRule379() {
		return rule379;
	}
	
	private static Rule rule380 = new Rule380();
	
	public static Rule getRule380() {
		return rule380;
	}
	
	private static Rule rule381 = new Rule381();
	
	public static Rule getRule381() {
		return rule381;
	}
	
	private static Rule rule382 = new Rule382();
	
	public static Rule getRule382() {
		return rule382;
	}
	
	private static Rule rule383 = new Rule383();
	
	public static Rule getRule383() {
		return rule383;
	}
	
	private static Rule rule384 = new Rule384();
	
	public static Rule getRule384() {
		return rule384;
	}
	
	private static Rule rule385 = new Rule385();
	
	public static Rule getRule385() {
		return rule385;
	}
	
	private static Rule rule386 = new Rule386();
	
	public static Rule getRule386() {
		return rule386;
	}
	
	private static Rule rule387 = new Rule387();
	
	public static Rule getRule387() {
		return rule387;
	}
	
	private static Rule rule388 = new Rule388();
	
	public static Rule getRule388() {
		return rule388;
	}
	
	private static Rule rule389 = new Rule389();
	
	public static Rule getRule389() {
		return rule389;
	}
	
	private static Rule rule390 = new Rule390();
	
	public static Rule getRule390() {
		return rule390;
	}
	
	private static Rule rule391 = new Rule391();
	
	public static Rule getRule391() {
		return rule391;
	}
	
	private static Rule rule392 = new Rule392();
	
	public static Rule getRule392() {
		return rule392;
	}
	
	private static Rule rule393 = new Rule393();
	
	public static Rule getRule393() {
		return rule393;
	}
	
	private static Rule rule394 = new Rule394();
	
	public static Rule getRule394() {
		return rule394;
	}
	
	private static Rule rule395 = new Rule395();
	
	public static Rule getRule395() {
		return rule395;
	}
	
	/**
	 * Last of the 396 rule fields. It must stay above the rules array declaration, or that array
	 * would capture null in its final slot and the static block's getLhs call on that slot would
	 * throw a NullPointerException.
	 */
	private static Rule rule396 = new Rule396();
	
	/**
	 * The same object as rules[395], the array's last element, which the static block reaches when
	 * its loop counter n is 395.
	 */
	public static Rule getRule396() {
		return rule396;
	}
	
	/**
	 * Lists all 396 rule instances in ascending order, so rules[n] holds the rule numbered n + 1;
	 * for example, rules[0] is rule1 and rules[395] is rule396. Only the static block reads this
	 * private array. Its initializer copies the current values of the fields above, which is why
	 * it must come after every one of them.
	 */
	private static Rule[] rules = {
	rule1,
	rule2,
	rule3,
	rule4,
	rule5,
	rule6,
	rule7,
	rule8,
	rule9,
	rule10,
	rule11,
	rule12,
	rule13,
	rule14,
	rule15,
	rule16,
	rule17,
	rule18,
	rule19,
	rule20,
	rule21,
	rule22,
	rule23,
	rule24,
	rule25,
	rule26,
	rule27,
	rule28,
	rule29,
	rule30,
	rule31,
	rule32,
	rule33,
	rule34,
	rule35,
	rule36,
	rule37,
	rule38,
	rule39,
	rule40,
	rule41,
	rule42,
	rule43,
	rule44,
	rule45,
	rule46,
	rule47,
	rule48,
	rule49,
	rule50,
	rule51,
	rule52,
	rule53,
	rule54,
	rule55,
	rule56,
	rule57,
	rule58,
	rule59,
	rule60,
	rule61,
	rule62,
	rule63,
	rule64,
	rule65,
	rule66,
	rule67,
	rule68,
	rule69,
	rule70,
	rule71,
	rule72,
	rule73,
	rule74,
	rule75,
	rule76,
	rule77,
	rule78,
	rule79,
	rule80,
	rule81,
	rule82,
	rule83,
	rule84,
	rule85,
	rule86,
	rule87,
	rule88,
	rule89,
	rule90,
	rule91,
	rule92,
	rule93,
	rule94,
	rule95,
	rule96,
	rule97,
	rule98,
	rule99,
	rule100,
	rule101,
	rule102,
	rule103,
	rule104,
	rule105,
	rule106,
	rule107,
	rule108,
	rule109,
	rule110,
	rule111,
	rule112,
	rule113,
	rule114,
	rule115,
	rule116,
	rule117,
	rule118,
	rule119,
	rule120,
	rule121,
	rule122,
	rule123,
	rule124,
	rule125,
	rule126,
	rule127,
	rule128,
	rule129,
	rule130,
	rule131,
	rule132,
	rule133,
	rule134,
	rule135,
	rule136,
	rule137,
	rule138,
	rule139,
	rule140,
	rule141,
	rule142,
	rule143,
	rule144,
	rule145,
	rule146,
	rule147,
	rule148,
	rule149,
	rule150,
	rule151,
	rule152,
	rule153,
	rule154,
	rule155,
	rule156,
	rule157,
	rule158,
	rule159,
	rule160,
	rule161,
	rule162,
	rule163,
	rule164,
	rule165,
	rule166,
	rule167,
	rule168,
	rule169,
	rule170,
	rule171,
	rule172,
	rule173,
	rule174,
	rule175,
	rule176,
	rule177,
	rule178,
	rule179,
	rule180,
	rule181,
	rule182,
	rule183,
	rule184,
	rule185,
	rule186,
	rule187,
	rule188,
	rule189,
	rule190,
	rule191,
	rule192,
	rule193,
	rule194,
	rule195,
	rule196,
	rule197,
	rule198,
	rule199,
	rule200,
	rule201,
	rule202,
	rule203,
	rule204,
	rule205,
	rule206,
	rule207,
	rule208,
	rule209,
	rule210,
	rule211,
	rule212,
	rule213,
	rule214,
	rule215,
	rule216,
	rule217,
	rule218,
	rule219,
	rule220,
	rule221,
	rule222,
	rule223,
	rule224,
	rule225,
	rule226,
	rule227,
	rule228,
	rule229,
	rule230,
	rule231,
	rule232,
	rule233,
	rule234,
	rule235,
	rule236,
	rule237,
	rule238,
	rule239,
	rule240,
	rule241,
	rule242,
	rule243,
	rule244,
	rule245,
	rule246,
	rule247,
	rule248,
	rule249,
	rule250,
	rule251,
	rule252,
	rule253,
	rule254,
	rule255,
	rule256,
	rule257,
	rule258,
	rule259,
	rule260,
	rule261,
	rule262,
	rule263,
	rule264,
	rule265,
	rule266,
	rule267,
	rule268,
	rule269,
	rule270,
	rule271,
	rule272,
	rule273,
	rule274,
	rule275,
	rule276,
	rule277,
	rule278,
	rule279,
	rule280,
	rule281,
	rule282,
	rule283,
	rule284,
	rule285,
	rule286,
	rule287,
	rule288,
	rule289,
	rule290,
	rule291,
	rule292,
	rule293,
	rule294,
	rule295,
	rule296,
	rule297,
	rule298,
	rule299,
	rule300,
	rule301,
	rule302,
	rule303,
	rule304,
	rule305,
	rule306,
	rule307,
	rule308,
	rule309,
	rule310,
	rule311,
	rule312,
	rule313,
	rule314,
	rule315,
	rule316,
	rule317,
	rule318,
	rule319,
	rule320,
	rule321,
	rule322,
	rule323,
	rule324,
	rule325,
	rule326,
	rule327,
	rule328,
	rule329,
	rule330,
	rule331,
	rule332,
	rule333,
	rule334,
	rule335,
	rule336,
	rule337,
	rule338,
	rule339,
	rule340,
	rule341,
	rule342,
	rule343,
	rule344,
	rule345,
	rule346,
	rule347,
	rule348,
	rule349,
	rule350,
	rule351,
	rule352,
	rule353,
	rule354,
	rule355,
	rule356,
	rule357,
	rule358,
	rule359,
	rule360,
	rule361,
	rule362,
	rule363,
	rule364,
	rule365,
	rule366,
	rule367,
	rule368,
	rule369,
	rule370,
	rule371,
	rule372,
	rule373,
	rule374,
	rule375,
	rule376,
	rule377,
	rule378,
	rule379,
	rule380,
	rule381,
	rule382,
	rule383,
	rule384,
	rule385,
	rule386,
	rule387,
	rule388,
	rule389,
	rule390,
	rule391,
	rule392,
	rule393,
	rule394,
	rule395,
	rule396,
	};
	
	static {
		// 100 is only the starting capacity. With HashSet's default load factor of 0.75, the table
		// resizes once more than 75 names are stored, so a larger count of distinct left-hand
		// sides causes growth and loses nothing.
		nonTerminals = new HashSet<String>(100);
		// Visits all 396 entries in array order. The order does not affect the result, because the
		// set keeps no order and ignores repeated names.
		for (int n = 0;n < rules.length; n++) {
			// Many rules can share one left-hand side. When two rules both return the same name,
			// the second add leaves the set unchanged, so the set ends up holding each distinct
			// name once.
			nonTerminals.add(rules[n].getLhs());
		}
	}
	
}
