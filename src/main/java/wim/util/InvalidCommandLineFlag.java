package wim.util;

/**
 * <p>
 * Exception for invalid command line flag.
 * 
 *
 */
public class InvalidCommandLineFlag extends Exception{

	/**
	 * A checked exception, so callers of checkFlags must catch or declare it. Keeping this value
	 * fixed lets instances serialized earlier still deserialize; changing it makes them fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -6024205439162993180L;

	/**
	 * Constructs a new InvalidCommandLineFlag exception with null as its detail
	 * message. The cause is not initialized, and may subsequently be
	 * initialized by a call to initCause.
	 */
	public InvalidCommandLineFlag() {
		super();
	}

	/**
	 * Constructs a new InvalidCommandLineFlag exception with the specified
	 * detail message. The cause is not initialized, and may subsequently be
	 * initialized by a call to initCause.
	 *
	 * @param message
	 *            the detail message. The detail message is saved for later
	 *            retrieval by the getMessage method.
	 */
	public InvalidCommandLineFlag(String message) {
		// CommandLine.checkFlags passes the invalid flag key, without its leading dash or value,
		// as this message.
		super(message);
	}

	/**
	 * Constructs a new InvalidCommandLineFlag exception with the specified
	 * detail message and cause. Note that the detail message associated with
	 * cause is not automatically incorporated into this exception's detail
	 * message.
	 *
	 * @param message
	 *            the detail message (which is saved for later retrieval by the
	 *            getMessage method).
	 * @param cause
	 *            the cause (which is saved for later retrieval by the
	 *            getCause() method). (A null value is permitted, and indicates
	 *            that the cause is nonexistent or unknown.)
	 */
	public InvalidCommandLineFlag(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs a new InvalidCommandLineFlag exception with the specified
	 * cause and a detail message of (cause==null ? null : cause.toString())
	 * (which typically contains the class and detail message of cause). This
	 * constructor is useful for IO exceptions that are little more than
	 * wrappers for other throwables.
	 *
	 * @param cause
	 *            the cause (which is saved for later retrieval by the
	 *            getCause() method). (A null value is permitted, and indicates
	 *            that the cause is nonexistent or unknown.)
	 */
	public InvalidCommandLineFlag(Throwable cause) {
		super(cause);
	}
}
