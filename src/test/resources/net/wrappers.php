<?php
// A user stream wrapper that serves three lines for any path but lines://fail.
class LinesStream {
	var $data;
	var $pos = 0;

	function stream_open($path, $mode, $options, &$opened_path) {
		if ($path == "lines://fail") {
			return false;
		}
		echo "stream_open($path, $mode)\n";
		$this->data = "first line\nsecond line\nfrom $path\n";
		return true;
	}

	function stream_read($count) {
		$chunk = "";
		while ($count > 0 && $this->pos < strlen($this->data)) {
			$chunk .= $this->data[$this->pos++];
			$count--;
		}
		return $chunk;
	}

	function stream_eof() {
		return $this->pos >= strlen($this->data);
	}
}

var_dump(stream_wrapper_register("lines", "LinesStream"));
var_dump(in_array("lines", stream_get_wrappers()));
var_dump(stream_wrapper_register("other", "NoSuchClass"));

$f = fopen("lines://a", "r");
$meta = stream_get_meta_data($f);
var_dump($meta['mode']);
var_dump(fread($f, 6));
for ($i = 0; $i < 5 && !feof($f); $i++) {
	var_dump(fgets($f));
}
fclose($f);
var_dump(fopen("lines://fail", "r"));
// The wrapper cannot write: false, and the script goes on.
var_dump(@file_put_contents("lines://c", "data"));

// A context: options set when it is made and later, read back; a wrapper is opened with it.
$context = stream_context_create(array("lines" => array("limit" => 2)));
var_dump(get_resource_type($context));
var_dump(stream_context_set_option($context, "lines", "mode", "plain"));
var_dump(stream_context_set_option($context, array("lines" => array("limit" => 3))));
var_dump(stream_context_get_options($context));
echo file_get_contents("lines://b", false, $context);

// A wrapper that fails to open: file_put_contents gives false, and the script goes on.
var_dump(@file_put_contents("lines://fail", "data"));
