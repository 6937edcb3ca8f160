/**
 * Starts the game by creating its window and making it visible.
 */
public class Incognit{
	
	public static void main(String [] argumentos){
	
		EntornoJuego ventana = new EntornoJuego();
		ventana.setVisible(true);		
	}
	
}
