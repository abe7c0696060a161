/*
 * Encrypts a string with Blowfish and returns the ciphertext as uppercase hex, loading the key
 * from a classpath resource on every call. encrypt(String) reads the resource bytes, turns their
 * hex text into characters, uses those characters' ISO-8859-1 bytes as the key, encrypts, then
 * hex-encodes the result. Any exception along the way is printed and yields an empty string
 * instead of being thrown.
 */
package com.evnovel.netsus;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Blowfish {

 
  final static Charset CHARSET_ISO_8859_1 = Charset.forName("ISO-8859-1");
  final static Charset CHARSET_US_ASCII = Charset.forName("US-ASCII");

  private static final int BUFFER_SIZE = 1024;
  /**
   * Private constructor; every entry point is static.
   */
  private Blowfish() {};
  
  public static String encrypt(String texto){
	  byte[] cifrado = null;
	  byte[] tmpKey1=null;

	  String strCipherUTF = "";
	  

	  try {
		  tmpKey1=getKeyFromFile("/com/evnovel/netsus/blowfishKey");
		  NetSUS.logDebug("Blowfish ==> key byte array (tmpKey1): ["+tmpKey1+"]");
		  // key file holds the key as hex text
		  String keyChars=hex2Char(new String(tmpKey1));
		  // ISO-8859-1 maps each char from 0 to 255 to one byte of the same value, so the key
		  // bytes are exactly the decoded hex pairs.
		  SecretKey key = new SecretKeySpec(keyChars.getBytes(CHARSET_ISO_8859_1), "Blowfish");

		  cifrado = encrypt(key, texto);
		  strCipherUTF = bytesToHex(cifrado); 
	    
	  } catch(Exception e){
		  System.err.println("Trying to encrypt data: " + e.getMessage());
		  e.printStackTrace();
		  strCipherUTF="";
	  }
	  return strCipherUTF;

  }
  
  
  private static byte[] getKeyFromFile(String dire) throws IOException, 
  												InvalidKeySpecException, URISyntaxException {
	    // getResourceAsStream returns null for a missing resource, so the read loop below throws
	    // before the null check, and encrypt reports that as an empty result.
	    InputStream fis = Blowfish.class.getResourceAsStream(dire);

	    byte[] tmp = new byte[BUFFER_SIZE];
	    int read = 0;
	    int len = 0;
	    // Reads one byte at a time into a 1024-byte buffer; a resource longer than that runs past
	    // the array and throws.
	    while ((read = fis.read()) != -1) {
	    	tmp[len++] = (byte)read;	
	    }
	    
	    byte[] encodedKey = new byte[len];
	    for (int i=0;i<len;i++)
	    	encodedKey[i]=tmp[i];	
	    if(fis != null)
	         fis.close();
	    
	    return encodedKey;
  }
  
  private static byte[] encrypt(SecretKey key, String texto) throws Exception{
	  byte[] cifrado=null;
	    try{
	      // "Blowfish" alone leaves mode and padding to the provider's defaults, so the same
	      // transformation must be requested wherever this hex output is decrypted.
	      Cipher cipher = Cipher.getInstance("Blowfish");
	      cipher.init(Cipher.ENCRYPT_MODE, key);
	      cifrado=cipher.doFinal(texto.getBytes(CHARSET_ISO_8859_1));
	    }catch(Exception e){
	      System.err.println("ERROR CIFRANDO");
	      System.err.println(e);
	      throw e;
	    }
	    return cifrado;
	  }
  
  
  private static byte[] decrypt(SecretKey key, String texto){
	  byte[] descifrado=null;
	    try{
	      Cipher cipher = Cipher.getInstance("Blowfish");
	      cipher.init(Cipher.DECRYPT_MODE, key);
	      descifrado=cipher.doFinal(texto.getBytes(CHARSET_ISO_8859_1));
	    }catch(Exception e){
	      System.err.println("ERROR DESCIFRANDO");
	      System.err.println(e.toString());
	    }
	    return descifrado;
	  }
  
  private static String bytesToHex(byte[] data) {
      if (data == null)
          return null;
      else {
          // Each byte is masked to 0 to 255 and written as two hex digits, with a leading zero
          // below 16, so byte 0x0A becomes "0A" and the output is twice the input length.
          String str = "";
          for (int i = 0; i < data.length; i++) {
              if ((data[i] & 0xFF) < 16)
                  str = str + "0"
                          + java.lang.Integer.toHexString(data[i] & 0xFF);
              else
                  str = str + java.lang.Integer.toHexString(data[i] & 0xFF);
          }
          return str.toUpperCase();
      }
  }

  private static String hex2Char(String hex){
	  StringBuilder output = new StringBuilder();
	    // Reads two characters at a time; with an odd length the last one is dropped, so "414"
	    // yields a single char with code 0x41.
	    for(int i=0; i < hex.length()-1; i+=2){
	        String str = hex.substring(i,i+2);
	        output.append((char)Integer.parseInt(str, 16));
	    }
	    return output.toString();
		
	}
  

}
