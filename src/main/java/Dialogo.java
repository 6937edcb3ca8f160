import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;

public class Dialogo extends Dialog {

	private Frame padre; 

	Dialogo(Frame parent, String title, boolean modal){
		super (parent,title,modal);
		// parent es el Frame que origina el dialogo
		padre = parent;
	}
	 
	public void mostrarMensaje(String mensaje){
		setBounds(250,200,300,100);
		add(new Label(mensaje));
		// The X button climbs button and panel to reach this dialog and hides it, which ends a
		// modal setVisible.
		Panel pBoton = new Panel();
		Button cerrar = new Button("X");
		EscuchadorBotones escCerrar = new EscuchadorBotones();
		cerrar.addActionListener(escCerrar);
		pBoton.add(cerrar);
		add(pBoton,BorderLayout.SOUTH);
		requestFocus();
		setVisible(true);
		// When modal, setVisible blocks until the dialog is hidden, so focus returns to the parent
		// only afterwards.
		padre.requestFocus();
	}
	
	
	public void addOpcion(Button boton1, Button boton2, String etiqueta){
		setBounds(250,200,300,100);
		setLayout(new FlowLayout());
		add(boton1);add(boton2);
		add(new Label(etiqueta));
		requestFocus();
		padre.requestFocus();
		System.out.println("marcaa add a dialogo..  ");
	}
	
	
}
