<?php
// the Java twins of abs, ceil, floor and round: ints stay ints in jabs, the others give floats
var_dump(jabs(-5), jabs(-2.5), jabs("-3"), jabs("4.5"), jabs(-2147483647 - 1));
var_dump(jceil(4.1), jceil(-4.1), jceil("7"), jfloor(4.9), jfloor(-4.1), jfloor(3));
var_dump(jround(2.5), jround(-2.5), jround(3.14159, 2), jround(1234.5678, -2), jround("3.7"));
// parse_str into an array, and into the local scope; magic_quotes_gpc is on by default
parse_str("a=1&b[]=2&b[]=3&c[k][]=v+w&d=%41%26&e.f=it's", $out);
print_r($out);
parse_str("a=&b=2&flag&c=x=y", $out);
print_r($out);
function scope() {
	parse_str("x=5&y[z]=6");
	var_dump($x, $y);
}
scope();
// strlen and strval
var_dump(strlen("héllo"), strlen(""), strlen(12345), strlen(null), strval(1.0), strval(true), strval(-0.5));
// mistakes: a warning, and the script goes on
var_dump(jceil());
var_dump(jround(1.5, 2, 3));
var_dump(strlen());
parse_str();
echo "end\n";
// rounding past the long range; a bad % escape is kept; an exponent needs a digit before it
var_dump(jround(1e20), jround(1e300, 10));
parse_str("a=%41%zz+b&c=1", $out);
print_r($out);
var_dump("1.e5" == "100000", "e5" == "0");
