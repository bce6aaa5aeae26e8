package wim.util;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

/**
 * <p>
 * A class for abstraction the command line params.
 * 
 *
 */
public class CommandLine{

    private Vector<String> args = new Vector<String>();
    private String cl[];
    private int minArgs = 1;
    private TreeMap<String,String> flags = new TreeMap<String,String>();

    /**
     * Creates a new CommandLine object.
     *
     * @param cl the arguments of the command line.
     * @param minArgs The minimum count of command-line arguments.
     */
    public CommandLine(String[] cl, int minArgs) {
        this.cl=cl;
        this.minArgs=minArgs;
    }

    /**
     * Creates a new CommandLine object.
     *
     * @param cl the params of the command line.
     */
    public CommandLine(String[] cl) {
        this(cl, 1);
    }

    /**
     * Parses the params.
     *
     * @return true of parsing was successful, false otherwise.
     */
    public boolean parse(){
    	// Both collections are rebuilt on every call, so parsing again does not add to earlier
    	// results, and maps returned earlier keep the old values.
    	args = new Vector<String>();
    	flags = new TreeMap<String,String>();
    	
        for(int i=0; i<cl.length; i++){
            // Any token starting with "-" is taken as a flag, so "-5" becomes flag key "5" rather
            // than an argument.
            if(isFlag(cl[i]))
                addFlag(cl[i]);
            else
                addArg(cl[i]);
        }
        // Only the argument count is checked; flags never count toward minArgs.
        return checkConsistency();
    }

    /**
     * Retrieves the flags.
     *
     * @return TreeMap with flag parameters.
     */
    public TreeMap<String,String> getFlags() {
        return flags;
    }

    /**
     * Retrieves the arguments.
     *
     * @return vector with arguments.
     */
    public Vector getArgs() {
        return args;
    }

    /**
     * check if flags ok.
     *
     * @param validkeys A set with valid keys.
     * @throws InvalidCommandLineFlag In case the check doesn't succeed.
     */
    public void checkFlags(Set validkeys) throws InvalidCommandLineFlag {
        // TreeMap iteration is sorted, so the first invalid key in sorted order is the one
        // reported.
        for(Iterator i=flags.keySet().iterator(); i.hasNext();){
            String next=(String)i.next();
            if(!validkeys.contains(next))
                throw new InvalidCommandLineFlag(next);
        }
    }

    /**
     * Add a flag.
     *
     * @param s The flag to be added.
     */
    protected void addFlag(String s){
        try{
            int i=s.indexOf(":");
            String key=s.substring(1);
            String arg="";
            // Only the first colon splits, so "-out:a:b" gives key "out" and value "a:b"; "-v"
            // gives key "v" and value "". A repeated key keeps the last value.
            if(i>0){
                key=s.substring(1, i);
                arg=s.substring(i+1);
            }
            flags.put(key, arg);
        }
        catch(RuntimeException x){
            // Prints the offending token, then rethrows the same exception unchanged.
            System.out.println(s);
            throw x;
        }
    }

    /**
     * Checks the object's consistency.
     *
     * @return True in case consistency was checked successfully, false otherwise.
     */
    protected boolean checkConsistency(){
        if(args.size()>=minArgs)
            return true;
        return false;
    }

    /**
     * Checks if there is a flag.
     *
     * @param s The flag to be checked.
     * @return True in case there is a flag, false otherwise.
     */
    protected boolean isFlag(String s){
        return s.startsWith("-");
    }

    /**
     * Add an argument.
     *
     * @param s The argument to be added.
     */
    protected void addArg(String s){
        args.add(s);
    }
}
