package com.ibm.p8.library.db;

/**
 * Escapes a string by walking it from its end and dispatching each character to a range-specific
 * escape helper.
 */
public class Escaper
{   
    /**
     * A null input throws NullPointerException from the StringBuffer constructor; an empty string
     * comes back empty.
     */
    public static String escape(String in)
    {
        StringBuffer buf = new StringBuffer(in);
        
        // Walking backward lets a helper change buf at or after i without shifting positions not
        // yet visited.
        for(int i = buf.length() - 1; i >= 0; i--)
        {
            // Each UTF-16 unit, including each surrogate half, is dispatched separately.
            int c = buf.charAt(i);
            
            // Thresholds ascend; values 61440 through 65535 reach the last helper.
            if(c < 256)
                escape100(buf, i, c);
            
            else if(c < 4096)
                escape1000(buf, i, c);
            
            else if(c < 8192)
                escape2000(buf, i, c);
            
            else if(c < 12288)
                escape3000(buf, i, c);
            
            else if(c < 16384)
                escape4000(buf, i, c);
            
            else if(c < 20480)
                escape5000(buf, i, c);
            
            else if(c < 24576)
                escape6000(buf, i, c);
            
            else if(c < 28672)
                escape7000(buf, i, c);
            
            else if(c < 32768)
                escape8000(buf, i, c);
            
            else if(c < 36864)
                escape9000(buf, i, c);
            
            else if(c < 40960)
                escapea000(buf, i, c);
            
            else if(c < 45056)
                escapeb000(buf, i, c);
            
            else if(c < 49152)
                escapec000(buf, i, c);
            
            else if(c < 53248)
                escaped000(buf, i, c);
            
            else if(c < 57344)
                escapee000(buf, i, c);
            
            else if(c < 61440)
                escapef000(buf, i, c);
            
            else
                escapeff00(buf, i, c);
        }
        
        return buf.toString();
    }
}
