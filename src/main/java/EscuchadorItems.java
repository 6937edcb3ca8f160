/*
 * Item listener whose handler only tests whether the event came from a Choice.
 */
import java.awt.Choice;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class EscuchadorItems implements ItemListener{
	public void itemStateChanged(ItemEvent evento){
		boolean z=evento.getSource()instanceof Choice;
	}
//FIN CLASE
}
