<?php
// token_get_all: one-character tokens as strings, the others as (kind, text, line); then
// highlight_string printed and returned, coloured by the highlight.* settings.
$code = "<p>\n<?php\n\$a = 'x' . \"y\"; // note\necho \$a;\n";
foreach (token_get_all($code) as $token) {
	if (is_array($token)) {
		echo $token[2], ": ", $token[0] == T_VARIABLE ? "variable " : "", var_export($token[1], true), "\n";
	} else {
		echo "   ", $token, "\n";
	}
}
highlight_string($code);
echo "\n";
ini_set("highlight.keyword", "green");
var_dump(highlight_string('<?php if ($a) { } ?>', true));

var_dump(token_get_all());
var_dump(count(token_get_all("<?php /* open")));
var_dump(highlight_string());
