/*
 * Prints the fixed version string 2.3.3 to standard output.
 */
package air.tqlyzf.twbz.game;

public class GetVersionCode {
	
  public static void main(String[]args){
	  System.out.println("2.3.3");
  }
}
