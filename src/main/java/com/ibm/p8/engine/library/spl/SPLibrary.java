/*
 * Registers the SPL interface descriptors with the extension manager when the extension starts,
 * building each XAPI class against the interpreter bound to the current thread.
 */
package com.ibm.p8.engine.library.spl;

import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.annotations.XAPIExtension;

@XAPIExtension("spl")
public final class SPLibrary extends ExtensionBaseImpl 
{
	@Override
	public void initExtension(RuntimeServices runtimeServices) 
	{
		super.initExtension(runtimeServices);
		ExtensionManager extensionManager = runtimeServices.getExtensionManager();		
		RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
		
		// Traversable is registered before Iterator and IteratorAggregate, the two interfaces
		// whose annotations list it as their parent.
		extensionManager.registerClass(Traversable.getInstance().createXAPIClass(runtime));
		extensionManager.registerClass(Iterator.getInstance().createXAPIClass(runtime));
		extensionManager.registerClass(IteratorAggregate.getInstance().createXAPIClass(runtime));
		extensionManager.registerClass(ArrayAccess.getInstance().createXAPIClass(runtime));		
		extensionManager.registerClass(Serializable.getInstance().createXAPIClass(runtime));
	}
}
