// Stand-in for the host program's class of the same name: a module's configuration tree as an XML
// document, read from <configName>.xml when it exists and written back to it by store().
package ch.fst.hector.config;

import ch.fst.hector.config.exceptions.ConfigLoadingException;
import ch.fst.hector.config.exceptions.ConfigStoringException;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ModuleConfig {

   private File file;
   private Document document;

   public ModuleConfig(String configName) throws ConfigLoadingException {
      file = new File(configName + ".xml");
      try {
         DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
         if (file.exists()) {
            document = builder.parse(file);
         } else {
            document = builder.newDocument();
            document.appendChild(document.createElement("config"));
         }
      } catch (Exception e) {
         throw new ConfigLoadingException(e);
      }
   }

   public Element getRootNode() {
      return document.getDocumentElement();
   }

   public Element getChildNodeOrCreate(Element node, String name) {
      for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
         if (child.getNodeName().equals(name))
            return (Element) child;
      return (Element) node.appendChild(document.createElement(name));
   }

   public int getIntValue(Element node) {
      return Integer.parseInt(node.getTextContent().trim());
   }

   public void setNodeText(Element node, String text) {
      node.setTextContent(text);
   }

   public void store() throws ConfigStoringException {
      try {
         TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
      } catch (TransformerException e) {
         throw new ConfigStoringException(e);
      }
   }
}
