/*
 * Builds an outgoing frame: seven header ints from BeanHeaderWO, each written as four
 * little-endian bytes at offsets 0 to 24, then the message bytes from NetSUS.HEADER_LEN, then a
 * final byte 10, the ASCII line feed.
 */
package com.evnovel.netsus;

public final class ChangeBytes {
	
	public byte[] intToByte(BeanHeaderWO  entrada, String mensaje) {
		
		// getBytes() uses the platform default charset, so the body bytes and their length for
		// non-ASCII text depend on the machine.
		byte[] texto = mensaje.getBytes();
		// The new array starts zeroed, so any header bytes between offset 28 and HEADER_LEN stay
		// 0.
		byte[] salida = new byte [texto.length+NetSUS.HEADER_LEN+1];
		
		byte[] c= intToByteArray(entrada.getStore());
		System.arraycopy(littleEndianFormat(c), 0, salida, 0, littleEndianFormat(c).length);
		
		c= intToByteArray(entrada.getFrom());
		System.arraycopy(littleEndianFormat(c), 0, salida, 4, littleEndianFormat(c).length);

		c= intToByteArray(entrada.getSeq());
		System.arraycopy(littleEndianFormat(c), 0, salida, 8, littleEndianFormat(c).length);
		
		c= intToByteArray(entrada.getSer());
		System.arraycopy(littleEndianFormat(c), 0, salida, 12, littleEndianFormat(c).length);

		c= intToByteArray(entrada.getRetc());
		System.arraycopy(littleEndianFormat(c), 0, salida, 16, littleEndianFormat(c).length);
		
		c= intToByteArray(entrada.getLen());
		System.arraycopy(littleEndianFormat(c), 0, salida, 20, littleEndianFormat(c).length);
	
		c= intToByteArray(entrada.getBod());  
		System.arraycopy(littleEndianFormat(c), 0, salida, 24, littleEndianFormat(c).length);
		
		System.arraycopy(texto, 0, salida, NetSUS.HEADER_LEN, texto.length);
		
		salida[texto.length+NetSUS.HEADER_LEN]=10;
		
		return salida;
	}
	
	// reverses the byte order of the given array into a 4-byte array
	private static byte[] littleEndianFormat(byte[] bigend) {
		int s=1;
		// Always four bytes: value 1 arrives from intToByteArray as 00 00 00 01 and leaves as 01
		// 00 00 00.
		byte[] x= new byte[4];
		for(int i=0;i<bigend.length;i++){
			x[i]=bigend[bigend.length-s];
				s++;
			}

		return x;

	}
	 private static byte[] intToByteArray(int value) {
	     byte[] b = new byte[4];
	     for (int i = 0; i < b.length; i++) {
	         // Index 0 takes the highest byte (shift 24) and index 3 the lowest (shift 0), which
	         // gives big-endian order before the reversal.
	         int offset = (b.length - 1 - i) * 8;
	         b[i] = (byte) ((value >>> offset) & 0xFF);
	     }
	     return b;
	 }
	
	
}
