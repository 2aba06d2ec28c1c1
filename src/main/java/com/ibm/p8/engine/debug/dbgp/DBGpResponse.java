/*
 * Builds one DBGp reply as a DOM XML document and writes it to the client framed as decimal byte
 * length, NUL, XML bytes, NUL. The caller starts a document with newResponse for a command reply,
 * or with sessionInitResponse for the init packet. It then adds content through methods such as
 * statusResponse, addStackFrame, addProperty or errorResponse, and finishes with sendResponse.
 * Methods that write to the response element need newResponse to have run first. The XML builder
 * and transformer are created once per instance and reused. Property values expand recursively
 * within the protocol's max depth, max children and max data limits.
 */
package com.ibm.p8.engine.debug.dbgp;

import com.ibm.p8.engine.debug.DebugProperty;
import com.ibm.p8.engine.debug.DebugStackFrame;
import com.ibm.p8.engine.debug.DebugVisibility;
import com.ibm.p8.utilities.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DBGpResponse implements DBGpMessageCodes
{
    /**
     * statusResponse lowercases these names, so Break goes out as "break", a spelling Java does
     * not allow for a constant because break is a keyword.
     */
    public enum StatusCodes
    {
        starting,
        stopping,
        stopped,
        running,
        Break
    };

    /**
     * These names are also lowercased before they are written to the reason attribute.
     */
    public enum ReasonCodes
    {
        ok,
        error,
        aborted,
        exception
    };

    /**
     * Created lazily by createXMLComponents and shared by every document this instance builds.
     */
    private DocumentBuilder builder;

    private Transformer transformer;

    /**
     * The document being built, replaced by each newResponse or sessionInitResponse call and
     * serialized by sendResponse.
     */
    private Document docResponse;

    /**
     * The root response element, set only by newResponse, and the target of every attribute and
     * child added afterwards.
     */
    private Element responseElement;

    /**
     * The first constructor leaves cmd and txnId null, which suits sessionInitResponse because the
     * init packet does not use them.
     */
    private String cmd = null;

    private String txnId = null;

    private String responseEncoding;

    private Logger logger;

    private DBGpWireProtocol protocol;

    /**
     * Reset at the start of each document and set by errorResponse, so each response carries at
     * most one error element.
     */
    private boolean errorResponse;

    /**
     * theProtocol must be non-null because its logger is read at once.
     */
    public DBGpResponse(String encoding, DBGpWireProtocol theProtocol)
    {
        responseEncoding = encoding;
        logger = theProtocol.getLogger();
        protocol = theProtocol;
    }

    public DBGpResponse(String theCmd, String theTxnId, String encoding, DBGpWireProtocol theProtocol)
    {
        cmd = theCmd;
        txnId = theTxnId;
        responseEncoding = encoding;
        logger = theProtocol.getLogger();
        protocol = theProtocol;
    }

    /**
     * Builds an init root element instead of a response element and leaves responseElement
     * unchanged, so this document is meant to be sent as it is.
     */
    public void sessionInitResponse(String applid, String ideKey, String session, String threadId, String parent,
            String language, String filename)
    {
        errorResponse = false;
        createXMLComponents();

        docResponse = builder.newDocument();

        Element init = docResponse.createElement("init");

        init.setAttribute("appid", applid);
        init.setAttribute("idekey", ideKey);
        init.setAttribute("session", session);
        init.setAttribute("thread", threadId);
        init.setAttribute("parent", parent);
        init.setAttribute("language", language);
        init.setAttribute("protocol_version", DBGpFeatures.DEFAULT_PROTOCOL_VERSION);
        init.setAttribute("fileuri", DBGpFilenameCodec.getFileURIString(filename, logger));

        docResponse.appendChild(init);
    }

    /**
     * Discards any earlier document and starts a response element that carries this instance's
     * command name and transaction id.
     */
    public void newResponse()
    {
        errorResponse = false;

        createXMLComponents();

        docResponse = builder.newDocument();

        responseElement = docResponse.createElement("response");

        responseElement.setAttribute("command", cmd);
        responseElement.setAttribute("transaction_id", txnId);

        docResponse.appendChild(responseElement);
    }

    /**
     * If ParserConfigurationException is thrown, builder stays null and the next call tries again.
     * If TransformerConfigurationException is thrown, builder is already set, so no further
     * attempt is made. Either exception is only logged.
     */
    private void createXMLComponents()
    {
        if (builder == null)
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try
            {
                builder = factory.newDocumentBuilder();

                TransformerFactory tFactory = TransformerFactory.newInstance();
                transformer = tFactory.newTransformer();
                // The transformer writes the XML in this encoding, and sendResponse encodes the
                // length prefix with the same encoding name.
                transformer.setOutputProperty(OutputKeys.ENCODING, responseEncoding);
            }
            catch (ParserConfigurationException e)
            {
                if (logger != null)
                {
                    if (logger.isLoggable(Level.WARNING))
                    {
                        logger.log(Level.WARNING, "Unexpected exception occurred", e);
                    }
                }
            }
            catch (TransformerConfigurationException e)
            {
                if (logger != null)
                {
                    if (logger.isLoggable(Level.WARNING))
                    {
                        logger.log(Level.WARNING, "Unexpected exception occurred", e);
                    }
                }
            }
        }
    }

    /**
     * Example: a 120-byte serialized document is written as the characters "120", a zero byte, the
     * 120 bytes, and another zero byte, followed by a flush. A null document produces zero bytes
     * and throws EmptyResponseException before anything is written.
     */
    public void sendResponse(OutputStream outputStream) throws IOException, TransformerException,
            EmptyResponseException
    {
        byte[] bytesToWrite;
        if (docResponse != null)
        {
            DOMSource source = new DOMSource(docResponse);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            StreamResult result = new StreamResult(baos);
            transformer.transform(source, result);

            bytesToWrite = baos.toByteArray();
        }
        else
        {
            bytesToWrite = new byte[0];
        }

        // frame: length, NUL, XML data, NUL
        if (bytesToWrite.length != 0)
        {
            // The length counts encoded bytes, not characters, so a multibyte character adds more
            // than one to the prefix.
            byte[] encodedLength = Integer.toString(bytesToWrite.length).getBytes(responseEncoding);
            outputStream.write(encodedLength);
            outputStream.write(0);
            outputStream.write(bytesToWrite);
            outputStream.write(0);
            outputStream.flush();
        }
        else
        {
            throw new EmptyResponseException("response for " + cmd + " was empty");
        }
    }

    public void statusResponse(StatusCodes status, ReasonCodes reason)
    {
        responseElement.setAttribute("status", status.toString().toLowerCase());
        responseElement.setAttribute("reason", reason.toString().toLowerCase());
    }

    public void stackDepthResponse(int depth)
    {
        responseElement.setAttribute("depth", Integer.toString(depth));
    }

    public void bpSetResponse(int id)
    {
        responseElement.setAttribute("id", Integer.toString(id));
    }

    /**
     * Each frame becomes a stack element whose level comes from the frame's depth, and whose type
     * is always "file".
     */
    public void addStackFrame(DebugStackFrame stackFrame)
    {
        Element stack = docResponse.createElement("stack");

        stack.setAttribute("where", stackFrame.getMethodName());
        stack.setAttribute("level", Integer.toString(stackFrame.getDepth()));
        stack.setAttribute("type", "file");
        stack.setAttribute("filename", DBGpFilenameCodec.getFileURIString(stackFrame.getFilename(), logger));
        stack.setAttribute("lineno", Integer.toString(stackFrame.getLineNo()));

        responseElement.appendChild(stack);
    }

    /**
     * When createPropertyElement is false, the property's attributes and value are written onto
     * the response element itself. The same flag also decides whether binary data is cut to
     * max_data. Nesting depth starts at 0 here.
     */
    public void addProperty(DebugProperty property, boolean createPropertyElement, int page)
    {
        Element propElement;
        if (createPropertyElement)
        {
            propElement = docResponse.createElement("property");
            responseElement.appendChild(propElement);
        }
        else
        {
            propElement = responseElement;
        }

        createPropertyAttributes(property, propElement, page, 0, createPropertyElement);
    }

    /**
     * The facet attribute joins the visibility text and "static" with a comma, for example a
     * visibility followed by ",static". It is left out when neither applies.
     */
    private void createPropertyAttributes(DebugProperty property, Element propElement, int page,
            int depth, boolean restrictData)
    {
        propElement.setAttribute("name", property.getShortName());
        propElement.setAttribute("fullname", property.getLongName());
        propElement.setAttribute("type", property.getTypeString());
        String clsName = property.getClassName();
        if (clsName != null)
        {
            propElement.setAttribute("classname", clsName);
        }
        // add the 'facet' information
        // a comma separated list of the visibility and static modifiers
        StringBuilder facet = new StringBuilder();
        boolean entityAdded = false;
        DebugVisibility vis = property.getVisibility();
        if (vis != null)
        {
            facet.append(vis.toString());
            entityAdded = true;
        }
        if (property.isStatic())
        {
            if (entityAdded)
            {
                facet.append(',');
            }
            facet.append("static");
            entityAdded = true;
        }
        if (entityAdded)
        {
            propElement.setAttribute("facet", facet.toString());
        }

        propElement.setAttribute("constant", property.isConstant() ? "1" : "0"); 
        
        String xmlData = "";

        // The property has binary data - the data will need to be encoded in base64
        if (property.isBinaryValue())
        {
            byte[] binData = property.getValueAsBinary();
            // size reports the length before truncation. For example, a 5000-byte value with
            // max_data 1000 sends the base64 of the first 1000 bytes, with size="5000".
            int originalLength = binData.length;

            int maxData = this.protocol.getMaxData();
            //only restrict to max data when creating the property
            if (restrictData && (binData.length > maxData) && (maxData != 0))
            {
                byte[] newBinData = new byte[maxData];
                System.arraycopy(binData, 0, newBinData, 0, maxData);
                binData = newBinData;
            }
            byte[] encodedData = Base64.encode(binData);

            propElement.setAttribute("encoding", "base64");
            propElement.setAttribute("size", Integer.toString(originalLength));
            try
            {
                xmlData = new String(encodedData, "ASCII");
            }
            catch (UnsupportedEncodingException e)
            {
            }
        }
        else
        {
            // String values are sent whole, because max_data applies only to binary values here.
            xmlData = property.getValueAsString();
        }

        // A null or empty value adds no CDATA node, so the element has no text body.
        if ((xmlData != null) && (xmlData.length() != 0))
        {
            CDATASection section = docResponse.createCDATASection(xmlData);
            propElement.appendChild(section);
        }

        // only add the child properties with a depth <= maxDepth
        if (property.getNumChildren() > 0)
        {
            // Example with max_depth 2: the top property (depth 0) expands its children at depth
            // 1, those expand theirs at depth 2, and a depth-2 property with children reaches 3
            // and only reports numchildren.
            depth += 1;
            if (depth <= this.protocol.getMaxDepth())
            {
                addChildren(property, propElement, page, depth);
            }
            else
            {
                // too deep: only report how many children there are
                int numChildren = property.getNumChildren();
                propElement.setAttribute("children", "1");
                propElement.setAttribute("numchildren", Integer.toString(numChildren));
            }
        }
        else
        {
            // no children implies the property will not be able to be expanded by the client 
            propElement.setAttribute("children", "0");
        }
    }

    /**
     * page applies only to the top-level property's children. For example, 70 children with
     * max_children 32 and page 1 request a subset starting at offset 32 with size 32, and add page
     * and pagesize attributes because 70 is greater than 32.
     */
    private void addChildren(DebugProperty debugProperty, Element propertyElement, int page, int depth)
    {
        int numChildren = debugProperty.getNumChildren();
        int maxChildren = this.protocol.getMaxChildren();

        propertyElement.setAttribute("numchildren", Integer.toString(numChildren));
        propertyElement.setAttribute("children", "1");
        
        if (numChildren > maxChildren)
        {
            propertyElement.setAttribute("page", Integer.toString(page));
            propertyElement.setAttribute("pagesize", Integer.toString(maxChildren));
        }
        
        DebugProperty[] children = debugProperty.getChildrenSubset((page * maxChildren), maxChildren);

        for (int i = 0; i < children.length; i++)
        {
            Element childPropertyElement = docResponse.createElement("property");
            // Nested children always use page 0 and have binary data cut to max_data, whatever the
            // top-level call asked for.
            createPropertyAttributes(children[i], childPropertyElement, 0, depth, true);
            propertyElement.appendChild(childPropertyElement);
        }
    }

    public void bpRemoveResponse(String type, int id, String filename, int line)
    {
        responseElement.appendChild(createBPElement(type, id, filename, line));
    }

    /**
     * Builds a breakpoint element and converts the filename to a file URI through
     * DBGpFilenameCodec.
     */
    private Node createBPElement(String type, int id, String filename, int line)
    {
        Element breakpoint = docResponse.createElement("breakpoint");

        breakpoint.setAttribute("type", type);
        breakpoint.setAttribute("id", Integer.toString(id));
        breakpoint.setAttribute("filename", DBGpFilenameCodec.getFileURIString(filename, logger));
        breakpoint.setAttribute("lineno", Integer.toString(line));

        return breakpoint;
    }

    /**
     * Only the first call per response adds an error element, and later calls are ignored until
     * newResponse resets the flag. The message text comes from DBGpMessages under the code's
     * decimal string.
     */
    public void errorResponse(int errorCode, int appErrorCode)
    {
        // only allow for a single error response
        if (!errorResponse)
        {
            String msgCode = Integer.toString(errorCode);
            String msg = DBGpMessages.getMessage(msgCode);

            Element error = docResponse.createElement("error");
            error.setAttribute("code", msgCode);
            if (appErrorCode != NO_ERROR)
            {
                error.setAttribute("apperr", Integer.toString(appErrorCode));
            }
            Element messageElement = docResponse.createElement("message");
            CDATASection section = docResponse.createCDATASection(msg);
            messageElement.appendChild(section);
            error.appendChild(messageElement);

            responseElement.appendChild(error);

            errorResponse = true;
        }
    }

    public void addContext(String contextName, String contextId)
    {
        Element map = docResponse.createElement("context");

        map.setAttribute("name", contextName);
        map.setAttribute("id", contextId);

        responseElement.appendChild(map);
    }

    /**
     * A null content marks the feature as unsupported and adds no body. Otherwise setTextContent
     * replaces any existing children of the response element with the value.
     */
    public void featureGetResponse(String name, String content)
    {
        responseElement.setAttribute("feature_name", name);
        responseElement.setAttribute("supported", content != null ? "1" : "0");
        // the body of the feature node is the value of the feature
        if (content != null)
        {
            responseElement.setTextContent(content);
        }
    }

    public void featureSetResponse(String name, boolean isSuccess)
    {
        responseElement.setAttribute("feature_name", name);
        responseElement.setAttribute("success", isSuccess ? "1" : "0");
    }
    
    /**
     * Writes the same success flag as featureSetResponse, but without a feature name.
     */
    public void setSuccess(boolean isSuccess)
    {
        responseElement.setAttribute("success", isSuccess ? "1" : "0");
    }

    public boolean isErrorResponse()
    {
        return errorResponse;
    }

    /**
     * These package-private accessors return the values given to the four-argument constructor, or
     * null after the two-argument one.
     */
    String getCmd()
    {
        return cmd;
    }

    String getTxnId()
    {
        return txnId;
    }
}
