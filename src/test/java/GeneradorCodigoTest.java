/*
 * Checks over 500 draws that GeneradorCodigo.setPass fills getPass with exactly four integers from
 * 1 to 6, and that each of the six values turns up at least once.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

public class GeneradorCodigoTest {

	@Test
	void generaCuatroColoresDel1Al6YTodosPuedenSalir() {
		GeneradorCodigo g = new GeneradorCodigo();
		Set<Object> vistos = new HashSet<>();
		for (int i = 0; i < 500; i++) {
			g.setPass();
			assertEquals(4, g.getPass().size());
			for (Object c : g.getPass()) {
				assertTrue((Integer) c >= 1 && (Integer) c <= 6);
				vistos.add(c);
			}
		}
		assertEquals(6, vistos.size());
	}
}
