/*
 * Minimal program whose main prints a null reference, which shows as the text null.
 */
package wim.factgen;

public class Test {

	@Deprecated
	int test;

	public static void main(String[] args) {
		Object boe = null;
		System.out.println(boe);
	}

	private void test() {

	}
}
