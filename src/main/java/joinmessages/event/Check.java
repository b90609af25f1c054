/*
 * Reports whether messages.yml holds the given key, such as "3".
 */
package joinmessages.event;

public class Check {

	public static boolean checkMensaje(String mensaje){
		
		if(Files.getMessage().contains(mensaje)){
			return true;
		}
		
		return false;
		
	}
	
}
