/*
 * Turns source code into HTML with coloured spans, taking the colours from six configuration
 * settings whose current bytes are kept in fields. initExtension creates the shared display
 * handler and registers the settings, and each setting's update handler refreshes its field.
 * highlight_string checks its arguments, calls highlight_code, and either returns the markup or
 * writes it to the interpreter's print stream. highlight_code walks the scanner's tokens, picks a
 * colour from each token's kind, opens or closes a span only when the colour changes, and escapes
 * each token's bytes through writeEncodeBytes.
 */
package com.ibm.p8.engine.library;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.engine.parser.core.LexStream;
import com.ibm.p8.engine.parser.core.Token;
import com.ibm.p8.engine.parser.custom.PHPScanner;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.xapi.ConfigurationAccess;
import com.ibm.phpj.xapi.ConfigurationDisplayHandler;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ConfigurationUpdateHandler;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

@XAPIExtension("misc")
public class MiscLibrary extends BaseInternalLibrary
{

	/**
	 * Colour bytes written by the update handlers in registerConfigurationProperties;
	 * highlight_code compares these arrays by reference, not by content, to decide when a span
	 * changes.
	 */
	private byte[] highlightBg;
	private byte[] highlightComment;
	private byte[] highlightDefault;
	private byte[] highlightHtml;
	private byte[] highlightKeyword;
	private byte[] highlightString;

	/**
	 * Shows a colour setting, original or current; under HTML output a non-null value is wrapped
	 * in a font element coloured by itself, so "#FF8000" becomes <font style="color:
	 * #FF8000">#FF8000</font>.
	 */
	public static final class MiscLibraryOnDisplayCallback implements ConfigurationDisplayHandler
	{
		public String onDisplay(ConfigurationService cs, String sectionName, String propertyName, Object userData,
			boolean original)
		{
			String value = null;
			if (original)
			{
				value = cs.getOriginalStringProperty(sectionName, propertyName);
			}
			else
			{
				value = cs.getStringProperty(sectionName, propertyName);
			}

			if (value != null && cs.getConfigurationSettings().isHtmlOutput())
			{
				StringBuffer buffer = new StringBuffer();
				buffer.append("<font style=\"color: ");
				buffer.append(value);
				buffer.append("\">");
				buffer.append(value);
				buffer.append("</font>");
				value = buffer.toString();
			}

			return value;
		}
	}

	/**
	 * One instance shared by all six registered properties.
	 */
	ConfigurationDisplayHandler displayHandler;

	@Override
	public void initExtension(RuntimeServices runtimeServices)
	{
		super.initExtension(runtimeServices);
		// Must be created before registration, because each registration call is handed this
		// field's current reference.
		this.displayHandler = new MiscLibraryOnDisplayCallback();
		registerConfigurationProperties(runtimeServices.getConfigurationService());
	}

	@XAPIFunction("highlight_string")
	public void highlight_string(RuntimeContextStack runtime)
	{
		final int ARG_STRING = 0;
		final int ARG_MODE = 1;
		int argsPassed = runtime.countStackArguments();
		// Only one or two arguments are accepted; any other count reports the error and returns
		// null before anything is parsed.
		if (argsPassed < 1 || argsPassed > 2)
		{
			wrongParameterCount(runtime);
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "Z|b", false);
		byte[] codeToHighlight = args[ARG_STRING].getByteArray();
		boolean returnString = false;
		// With a single argument the mode stays false, so the markup is printed and true is
		// returned.
		if (argsPassed == 2)
		{
			returnString = args[ARG_MODE].getBoolean();
		}
		byte[] highlightedCode = highlight_code(runtime, codeToHighlight);
		if (returnString)
		{
			runtime.setStackReturnValue(PHPValue.createString(highlightedCode));
		}
		else
		{
			try
			{
				// A failed write to the print stream returns false instead of propagating the
				// exception.
				runtime.getInterpreter().getPrintStream().write(highlightedCode);
				runtime.setStackReturnValue(PHPValue.createBool(true));
			}
			catch (IOException e)
			{
				runtime.setStackReturnValue(PHPValue.createBool(false));
			}
		}
	}

	/**
	 * Builds the whole markup in memory; lastColour starts as the html colour because the outer
	 * span opened below already carries it, so no inner span is open at first.
	 */
	private byte[] highlight_code(RuntimeContextStack runtime, byte[] codeToHighlight)
	{
		StringEncoder encoder = runtime.getInterpreter().getRuntimeEncoder();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PHPScanner scanner = new PHPScanner();

		byte[] lastColour = this.highlightHtml;
		byte[] nextColour = null;

		boolean inString = false;

		try
		{
			writeString(baos, "<code>", encoder);
			writeString(baos, "<span style=\"color: ", encoder);
			baos.write(highlightHtml);
			writeString(baos, "\">\n", encoder);

			LexStream lex = scanner.getAllTokens(runtime.getInterpreter(), codeToHighlight);
			for (Token tok : lex.tokens)
			{
				int tokStart = tok.getStartOffset();
				int tokEnd = tok.getEndOffset();
				// End offsets are treated as inclusive: a token with start 5 and end 3 is clamped
				// to end 5 and so emits one byte (len = 5 - 5 + 1).
				if (tokEnd < tokStart)
					tokEnd = tokStart;
				// Tokens that start beyond the input bytes produce no output.
				if (tokStart >= codeToHighlight.length)
				{
					continue;
				}
				switch (tok.getKind())
				{
					case 11:
						nextColour = this.highlightString;
						break;

					case 27:
						nextColour = this.highlightString;
						// Toggle inString so the tokens that follow are
						// coloured as string until it is toggled back
						inString = !inString;
						break;

					case 81:
						nextColour = this.highlightHtml;
						break;

					// Token kinds 139 and 145 get the comment colour; kinds 146 to 148 get the
					// default colour.
					case 139:
					case 145:
						nextColour = this.highlightComment;
						break;

					case 146:
					case 147:
					case 148:
						nextColour = this.highlightDefault;
						break;

					case 149:
						// Keep the current colour
						break;

					default:
						// Drop down to here to handle the majority of the
						// tokens
						if (inString)
						{
							nextColour = this.highlightString;
						}
						else if (scanner.isLanguageElement(tok))
						{
							nextColour = this.highlightKeyword;
						}
						else
						{
							nextColour = this.highlightDefault;
						}
						break;
				}

				// Reference comparison means two settings holding equal text still count as
				// different colours. For example, going from default to keyword closes the default
				// span and writes <span style="color: #007700"> with the default keyword value.
				if (lastColour != nextColour)
				{
					// The html colour has no inner span open, so there is nothing to close when
					// leaving it.
					if (lastColour != this.highlightHtml)
					{
						writeString(baos, "</span>", encoder);
					}
					lastColour = nextColour;

					// HTML colour is the enclosing span, so it gets no span of its own
					if (lastColour != this.highlightHtml)
					{
						writeString(baos, "<span style=\"color: ", encoder);
						baos.write(lastColour);
						writeString(baos, "\">", encoder);
					}
				}

				// Output token text, HTML-escaped
				int len = tokEnd - tokStart + 1;
				writeEncodeBytes(baos, codeToHighlight, tokStart, len, encoder);
			}
			// Closes the last inner span, if one is open, and then the outer html span opened
			// before the loop.
			if (lastColour != this.highlightHtml)
			{
				writeString(baos, "</span>\n", encoder);
			}
			writeString(baos, "</span>\n", encoder);
			writeString(baos, "</code>", encoder);
			return baos.toByteArray();
		}
		catch (IOException e)
		{
			// If writing to the buffer throws, the caller receives the unhighlighted input bytes.
			return codeToHighlight;
		}
	}

	/**
	 * Encodes the text with the runtime encoder and appends it; any IOException is swallowed here,
	 * so callers see none from this path.
	 */
	private void writeString(ByteArrayOutputStream baos, String string, StringEncoder encoder)
	{
		try
		{
			baos.write(encoder.encode(string));
		}
		catch (IOException e)
		{
			/* ignored */
		}
	}

	/**
	 * Escapes bytes start through start+len-1 for HTML, replacing <, > and & with entities, a tab
	 * with four &nbsp;, a space with &nbsp; and a newline with <br />; other bytes are copied as
	 * they are, so "a <b" becomes "a&nbsp;&lt;b".
	 */
	private void writeEncodeBytes(ByteArrayOutputStream baos, byte[] unencoded, int start, int len,
		StringEncoder encoder)
	{
		for (int i = start; i < start + len; i++)
		{
			switch (unencoded[i])
			{
				case '<':
					writeString(baos, "&lt;", encoder);
					break;
				case '>':
					writeString(baos, "&gt;", encoder);
					break;
				case '&':
					writeString(baos, "&amp;", encoder);
					break;
				case '\t':
					writeString(baos, "&nbsp;&nbsp;&nbsp;&nbsp;", encoder);
					break;
				case ' ':
					writeString(baos, "&nbsp;", encoder);
					break;
				case '\n':
					writeString(baos, "<br />", encoder);
					break;
				default:
					baos.write(unencoded[i]);
					break;
			}
		}

	}

	/**
	 * Registers six string properties in the default section, each with its default colour,
	 * extension id 0 and access ALL. Each update handler reads the property back by name, stores
	 * its bytes in the matching field and returns true, and every property shares the same display
	 * handler.
	 */
	private void registerConfigurationProperties(ConfigurationService cs)
	{
		String defaultSection = cs.getDefaultSectionName();
		final int RUNTIME_EXTENSION_ID = 0;

		cs.registerStringProperty(defaultSection, "highlight.bg", "#FFFFFF", RUNTIME_EXTENSION_ID, false,
			ConfigurationAccess.ALL, new ConfigurationUpdateHandler()
			{
				public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue,
					Object userData)
				{
					highlightBg = cs.getStringProperty(defaultSection, propertyName).getBytes();
					return true;
				}
			}, this.displayHandler, null);

		cs.registerStringProperty(defaultSection, "highlight.comment", "#FF8000", RUNTIME_EXTENSION_ID, false,
			ConfigurationAccess.ALL, new ConfigurationUpdateHandler()
			{

				public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue,
					Object userData)
				{
					highlightComment = cs.getStringProperty(defaultSection, propertyName).getBytes();
					return true;
				}
			}, this.displayHandler, null);

		cs.registerStringProperty(defaultSection, "highlight.default", "#0000BB", RUNTIME_EXTENSION_ID, false,
			ConfigurationAccess.ALL, new ConfigurationUpdateHandler()
			{

				public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue,
					Object userData)
				{
					highlightDefault = cs.getStringProperty(defaultSection, propertyName).getBytes();
					return true;
				}
			}, this.displayHandler, null);

		cs.registerStringProperty(defaultSection, "highlight.html", "#000000", RUNTIME_EXTENSION_ID, false,
			ConfigurationAccess.ALL, new ConfigurationUpdateHandler()
			{

				public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue,
					Object userData)
				{
					highlightHtml = cs.getStringProperty(defaultSection, propertyName).getBytes();
					return true;
				}
			}, this.displayHandler, null);

		cs.registerStringProperty(defaultSection, "highlight.keyword", "#007700", RUNTIME_EXTENSION_ID, false,
			ConfigurationAccess.ALL, new ConfigurationUpdateHandler()
			{

				public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue,
					Object userData)
				{
					highlightKeyword = cs.getStringProperty(defaultSection, propertyName).getBytes();
					return true;
				}
			}, this.displayHandler, null);

		cs.registerStringProperty(defaultSection, "highlight.string", "#DD0000", RUNTIME_EXTENSION_ID, false,
			ConfigurationAccess.ALL, new ConfigurationUpdateHandler()
			{

				public boolean onUpdate(ConfigurationService cs, String propertyName, String propertyValue,
					Object userData)
				{
					highlightString = cs.getStringProperty(defaultSection, propertyName).getBytes();
					return true;
				}
			}, this.displayHandler, null);

	}
}
