import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class EscuchadorVentanas extends WindowAdapter{
	
	public void windowClosing(WindowEvent evento){
		if(evento.getSource() instanceof Dialogo) { // SI SE TRATA DE UN DIALOGO ...
			Dialogo d = (Dialogo) evento.getWindow(); 
			// Must equal the title set in reglamento(); any other dialog, such as win or lost,
			// ends the program.
			if (d.getTitle().equals("Como Jugar Incognit")) //... SI ES EL DE COMO JUGAR, NO SALGO, LO OCULTO!
				d.setVisible(false);
			else{ // SI NO SE TRATA DEL DE LAS REGLAS (GANASTE/PERDISTE), SALGO DEL JUEGO.
				System.exit(0);
			}			
		} else // SI TAMPOCO SE TRATA DE UN DIALOGO.. SALGO DEL JUEGO.
		{
			System.out.println("Cierre de la ventana...");
			System.exit(0);
			
		}
	}
}
